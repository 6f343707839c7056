/*
 * Checks that LoginPresenter.detach disposes every Disposable added through addDisposable; it is
 * built with a null view, so only that bookkeeping is exercised.
 */
package com.renrenor.cpt.online.login.mvp;

import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import org.junit.Test;

public class LoginPresenterTest {

    @Test
    public void detachDisposesEverySubscription() {
        LoginPresenter presenter = new LoginPresenter(null);
        // Fresh empty disposables start undisposed, so isDisposed afterwards reflects detach
        // alone.
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        presenter.addDisposable(first);
        presenter.addDisposable(second);
        presenter.detach();
        assertTrue(first.isDisposed());
        assertTrue(second.isDisposed());
    }
}
