/*
 * Puts a ViewModelProvider.Factory into an AccountFragment: injectMembers resolves the provider
 * captured by create and forwards the result to injectViewModelFactory, which writes the
 * fragment's field.
 */
package com.torronix.mindricapp.activity.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private AccountFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AccountFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new AccountFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AccountFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(AccountFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // No null check is made on the factory, so whatever the provider returns, null included,
        // is stored.
        instance.viewModelFactory = viewModelFactory;
    }


}
