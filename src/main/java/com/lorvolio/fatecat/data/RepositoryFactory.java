/*
 * Builds one process-wide set of repositories and connects each to a fresh local and remote data
 * source. The first call to any static getter goes through getInstance, whose constructor
 * initialises all four repositories in turn; later calls return the same fields. Each repository
 * is itself a singleton, so calling init on it replaces whatever sources it held before.
 */
package com.lorvolio.fatecat.data;

import com.lorvolio.fatecat.data.circle.CircleLocalDataSource;
import com.lorvolio.fatecat.data.circle.CircleRemoteDataSource;
import com.lorvolio.fatecat.data.circle.CircleRepository;
import com.lorvolio.fatecat.data.login.LoginUserLocalDataSource;
import com.lorvolio.fatecat.data.login.LoginUserRemoteDataSource;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.data.square.SquareLocalDataSource;
import com.lorvolio.fatecat.data.square.SquareRemoteDataSource;
import com.lorvolio.fatecat.data.square.SquareUserRepository;
import com.lorvolio.fatecat.data.top.FlowerTopLocalDataSource;
import com.lorvolio.fatecat.data.top.FlowerTopRemoteDataSource;
import com.lorvolio.fatecat.data.top.FlowerTopRepository;

public class RepositoryFactory implements ClearAll {
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed factory.
     */
    public static volatile RepositoryFactory instance;

    private LoginUserRepository loginUserRepository;
    private SquareUserRepository squareUserRepository;
    private CircleRepository circleRepository;
    private FlowerTopRepository mFlowerTopRepository;



    /**
     * Public, so constructing another factory directly runs each init again and rebinds the shared
     * repository singletons to new data sources.
     */
    public RepositoryFactory() {
        initLoginUser();
        initSquareUser();
        initCircle();
        initFlowerTop();
    }

    public static RepositoryFactory getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each constructing one.
        if (null == instance) {
            synchronized (RepositoryFactory.class) {
                if (null == instance) {
                    instance = new RepositoryFactory();
                }
            }
        }
        return instance;
    }

    private void initLoginUser() {
        loginUserRepository = LoginUserRepository.getInstance();
        loginUserRepository.init(new LoginUserLocalDataSource(), new LoginUserRemoteDataSource());
    }

    public static LoginUserRepository getLoginUserRepository() {
        return getInstance().loginUserRepository;
    }

    @Override
    public void clearAll() {

    }

    private void initSquareUser() {
        squareUserRepository = SquareUserRepository.getInstance();
        squareUserRepository.init(new SquareLocalDataSource(), new SquareRemoteDataSource());
    }

    public static SquareUserRepository getSquareUserRepository() {
        return getInstance().squareUserRepository;
    }


    private void initCircle() {
        circleRepository = CircleRepository.getInstance();
        circleRepository.init(new CircleLocalDataSource(), new CircleRemoteDataSource());
    }

    public static CircleRepository getCircleRepository() {
        return getInstance().circleRepository;
    }


    private void initFlowerTop() {
        mFlowerTopRepository = FlowerTopRepository.getInstance();
        mFlowerTopRepository.init(new FlowerTopLocalDataSource(), new FlowerTopRemoteDataSource());
    }

    public static FlowerTopRepository getFlowerTopRepository() {
        return getInstance().mFlowerTopRepository;
    }

}
