/*
 * Declares the activity-level Hilt component type by combining one entry-point interface per
 * screen with Hilt's activity-level interfaces. ActivityComponentImpl extends it and must
 * implement every method these interfaces declare. There, the splash entry point receives its
 * repositories, while the other entry points are satisfied with empty bodies. Adding a screen
 * means adding its entry point here and a matching method in the implementation.
 */
package app.cuckoo.inject;

import appointments.AddAddressEntryPoint;
import appointments.AddApptEntryPoint;
import appointments.AddressBookEntryPoint;
import appointments.ApptCancelReasonEntryPoint;
import appointments.ApptDetailsEntryPoint;
import appointments.ApptNotAvailableDetailsEntryPoint;
import appointments.ApptServiceEntryPoint;
import app.auth.AuthCodeEntryPoint;
import app.auth.ForgotPasswordEntryPoint;
import app.auth.LoginEntryPoint;
import app.auth.PreLoginEntryPoint;
import app.auth.RegisterEntryPoint;
import app.auth.ResetPasswordEntryPoint;
import app.auth.SecurityQuestionEntryPoint;
import app.ui.billing.BillingDetailsEntryPoint;
import app.ui.billing.BillingMainEntryPoint;
import app.ui.billing.InvoiceDetailsEntryPoint;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import home.HomeViewAllRailEntryPoint;
import home.MyCartConfirmEntryPoint;
import home.MyCartEntryPoint;
import home.NewsDetailsEntryPoint;
import home.WebViewEntryPoint;
import order.injection.MyOrdersEntryPoint;
import order.injection.OrderDetailsEntryPoint;
import order.injection.OrderInnerDetailsEntryPoint;
import rewards.MyRewardsEntryPoint;
import rewards.RedemptionDetailsEntryPoint;
import rewards.RewardsDetailsEntryPoint;
import rewards.RewardsListEntryPoint;
import rewards.RewardsPointLogEntryPoint;
import rewards.RewardsSearchEntryPoint;
import rewards.RewardsViewAllRailEntryPoint;
import settings.EditProfileEntryPoint;
import settings.SettingsEntryPoint;
import start.MainEntryPoint;
import start.SplashScreenEntryPoint;

/**
 * Through DefaultViewModelFactories.ActivityEntryPoint, Hilt obtains the view-model factory via
 * getHiltInternalFactoryFactory. Through FragmentComponentBuilderEntryPoint, it obtains fragment
 * component builders via fragmentComponentBuilder. ActivityComponent marks the Hilt scope, and
 * GeneratedComponent marks the class as a generated component the managers can return.
 */
public abstract class CuckooComponentBase implements ForgotPasswordEntryPoint, LoginEntryPoint, MainEntryPoint,
        PreLoginEntryPoint, RegisterEntryPoint, SplashScreenEntryPoint, HomeViewAllRailEntryPoint, MyCartEntryPoint,
        MyCartConfirmEntryPoint, NewsDetailsEntryPoint, WebViewEntryPoint, AddApptEntryPoint,
        ApptCancelReasonEntryPoint, ApptDetailsEntryPoint, ApptNotAvailableDetailsEntryPoint, ApptServiceEntryPoint,
        AddAddressEntryPoint, AddressBookEntryPoint, BillingDetailsEntryPoint, BillingMainEntryPoint,
        InvoiceDetailsEntryPoint, MyOrdersEntryPoint, OrderDetailsEntryPoint, OrderInnerDetailsEntryPoint,
        MyRewardsEntryPoint, RedemptionDetailsEntryPoint, RewardsDetailsEntryPoint, RewardsPointLogEntryPoint,
        RewardsViewAllRailEntryPoint, RewardsListEntryPoint, RewardsSearchEntryPoint, EditProfileEntryPoint,
        SecurityQuestionEntryPoint, SettingsEntryPoint, AuthCodeEntryPoint, ResetPasswordEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent, GeneratedComponent {
}
