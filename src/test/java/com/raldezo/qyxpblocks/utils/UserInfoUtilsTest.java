/*
 * Checks per-key storage in UserInfoUtils on a fresh install: the bound device per product,
 * reverse flags per motor, and the user id.
 */
package com.raldezo.qyxpblocks.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldezo.qyxpblocks.TestApp;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseApplication;
import com.raldezo.qyxpblocks.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UserInfoUtils: the default device per product, reverse flags per motor, the user id before and after binding. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoUtilsTest {

    @Before
    @After
    public void freshInstall() {
        TestApp.freshInstall();
    }

    @Test
    public void keepsValuesPerProductAndMotor() {
        AppConfig.productListModel.setPid("32");
        UserInfoUtils.setBindingDevice("QY-CB26");
        AppConfig.productListModel.setPid("33");
        // A product with no device bound reads the empty string.
        assertEquals("", UserInfoUtils.getBindingDevice());
        AppConfig.productListModel.setPid("32");
        assertEquals("QY-CB26", UserInfoUtils.getBindingDevice());

        UserInfoUtils.setReverseCB26("A", true);
        assertTrue(UserInfoUtils.getReverseCB26("A"));
        // A motor never set reads false.
        assertFalse(UserInfoUtils.getReverseCB26("B"));

        assertEquals("0", UserInfoUtils.getUid());
        UserInfoUtils.setUserInfo(new UserModel("7", "device-7"));
        // Clearing the login user still leaves uid 7, so the id is read from the saved user info,
        // not from the logged-in user.
        BaseApplication.getInstance().setLoginUser(null);
        assertEquals("7", UserInfoUtils.getUid());
    }
}
