/*
 * Declares the views and data setters for the appointment detail screen binding: a title text, the
 * included top bar and appointment card bindings, a scroll view, a content layout and three action
 * buttons. A subclass such as ApptDetailBinding resolves these views from its bindings array and
 * passes them to the constructor, which stores them as final references. The card data and the
 * image URL are mutable fields, assigned through the abstract setters before a rebind reads them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.ApptDetailCardData;

public abstract class AbstractApptDetailBinding extends ViewDataBinding {

   public final MaterialTextView titleText;

   /**
    * Written by setApptDetailCard in ApptDetailBinding and read once at the start of each
    * executeBindings pass.
    */
   public ApptDetailCardData apptDetailCard;

   public final ApptDetailCardBinding apptCard;

   public final LinearLayout contentLayout;

   public final ScrollView scrollView;

   public final MaterialButton moreActionsButton;

   public final MaterialButton rescheduleButton;

   public final MaterialButton reviewButton;

   /**
    * Written by setImageUrl in ApptDetailBinding and read once per pass, together with the card
    * data.
    */
   public String imageUrl;

   public final ViewGeneralTopBarBinding generalTopBar;

   public AbstractApptDetailBinding(Object _bindingComponent, View _root,
      MaterialTextView titleText, ApptDetailCardBinding apptCard, LinearLayout contentLayout,
      ScrollView scrollView, MaterialButton moreActionsButton, MaterialButton rescheduleButton,
      MaterialButton reviewButton, ViewGeneralTopBarBinding generalTopBar) {
      // The 2 is the local field count given to ViewDataBinding. ApptDetailBinding uses ids 0 and
      // 1 of it for the top bar and card includes in onFieldChange.
      super(_bindingComponent, _root, 2);
      this.titleText = titleText;
      this.apptCard = apptCard;
      this.contentLayout = contentLayout;
      this.scrollView = scrollView;
      this.moreActionsButton = moreActionsButton;
      this.rescheduleButton = rescheduleButton;
      this.reviewButton = reviewButton;
      this.generalTopBar = generalTopBar;
   }

   public abstract void setApptDetailCard(ApptDetailCardData apptDetailCard);

   public abstract void setImageUrl(String imageUrl);
}
