/*
 * Wires an OnboardingActivity to its ViewModelProvider.Factory through the MembersInjector
 * contract. The provider captured at creation is asked once per injectMembers call, and the result
 * is stored straight into the activity's field.
 */
package com.torronix.mindricapp.activity.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private OnboardingActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The constructor is private, so this factory method is the only way to obtain an injector.
     */
    public static MembersInjector<OnboardingActivity> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new OnboardingActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(OnboardingActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
