/*
 * A lazily created singleton, synchronized so that concurrent first calls share one instance. Its
 * private static helpers read the current UserBean from the application, and getUserId returns
 * null when no user is stored.
 */
package com.ixtetro.absf.base;

import com.ixtetro.absf.bean.login.UserBean;

public class LoginUtlis {
    private static LoginUtlis instance;

    private LoginUtlis() {

    }

    public static synchronized LoginUtlis getInstance() {
        if (instance == null) {
            instance = new LoginUtlis();
        }
        return instance;
    }


    private static UserBean getUserBean() {
        return AppApplication.getInstance().getUserBean();
    }

    private static String getUserId() {
        UserBean result = AppApplication.getInstance().getUserBean();
        if (null != result) {
            return result.getUserId();
        }
        return null;
    }

}
