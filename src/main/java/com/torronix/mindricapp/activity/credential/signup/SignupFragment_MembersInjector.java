/*
 * Fills the viewModelFactory field of a SignupFragment: the static create method stores a
 * provider, and each injectMembers call fetches a factory from it and hands it to
 * injectViewModelFactory.
 */
package com.torronix.mindricapp.activity.credential.signup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private SignupFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SignupFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SignupFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SignupFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(SignupFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // This is a plain field assignment, so the field must be reachable from this package, and
        // a null instance throws NullPointerException here.
        instance.viewModelFactory = viewModelFactory;
    }
}
