/*
 * Supplies LoginFragment with its ViewModelProvider.Factory for Dagger: create wraps a provider,
 * and injectMembers pulls one factory from it on each call and passes it to the static setter,
 * which writes the fragment's field directly.
 */
package com.torronix.mindricapp.activity.credential.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private LoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LoginFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // The provider is asked again on every call, so each fragment injected gets whatever the
        // binding hands out at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(LoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
