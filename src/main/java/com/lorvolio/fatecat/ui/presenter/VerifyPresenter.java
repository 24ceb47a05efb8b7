/*
 * Connects the verification view to the login repository, both stored at construction, and its
 * getVerify method receives a cellphone number from its caller.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.LoginContract;

public class VerifyPresenter implements LoginContract.VerifyPresenter {
    private LoginContract.VerifyView view;
    private LoginUserRepository loginUserRepository;


    public VerifyPresenter(LoginContract.VerifyView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void getVerify(String cellphone) {

    }

    @Override
    public void start() {

    }
}
