/*
 * Handles a choice in the profile editor's photo dialog. The chosen label is compared with the
 * camera and gallery labels. The camera label leads to a camera permission check; the gallery
 * label leads to an image pick whose result returns through the editor's gallery launcher.
 */
package app.cuckoo.inject;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.lanvafen.core.permission.PermissionUtil;
import com.peltator.cuckoo.ui.activity.settings.EditProfileActivity;

import java.util.Objects;

public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {
    public final CharSequence[] options;
    public final String takePhotoText;
    public final String galleryText;
    public final EditProfileActivity2 activity;

    public ImagePickerDialogListener(CharSequence[] options, String takePhotoText, EditProfileActivity activity, String galleryText) {
        this.options = options;
        this.takePhotoText = takePhotoText;
        this.activity = activity;
        this.galleryText = galleryText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before either action starts.
        dialog.dismiss();

        // Choices are matched by text, not by index, so the options must hold strings equal to
        // takePhotoText and galleryText. A choice that matches neither only closes the dialog.
        if (Objects.equals(options[which], takePhotoText)) {
            activity.checkPermissionRequired(PermissionUtil.cameraPermission);
        } else if (Objects.equals(options[which], galleryText)) {
                Intent galleryIntent =
                        new Intent("android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.getGalleryLauncher().launch(galleryIntent);
            }
        }
}
