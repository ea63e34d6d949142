/*
 * Checks CacheUtil on a fresh install: with nothing cached, series and product lists come from
 * bundled assets, product lists are cached per series and language, and programs per product and
 * command type.
 */
package com.raldezo.qyxpblocks.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raldezo.qyxpblocks.TestApp;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.model.CommandModel;
import com.raldezo.qyxpblocks.model.ProductListModel;
import com.raldezo.qyxpblocks.model.SeriesModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** CacheUtil: asset fallbacks, and caches kept per series and language, per product and command type. */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    /**
     * Running before and after every test keeps cached lists and the static AppConfig state from
     * leaking into the next test.
     */
    @Before
    @After
    public void freshInstall() {
        TestApp.freshInstall();
    }

    @Test
    public void listsFallBackToAssetsAndAreKeptPerKey() {
        List<SeriesModel> series = CacheUtil.INSTANCE.getSeriesList();
        assertEquals(1, series.size());
        assertEquals("1", series.get(0).getSid());

        List<ProductListModel> english = CacheUtil.getProductList("1");
        assertEquals("32", english.get(0).getPid());
        assertEquals("Twin-Stick Block Car", english.get(0).getProductName());
        AppConfig.CURRENT_LANGUAGE = 1;
        assertEquals("双摇杆积木车", CacheUtil.getProductList("1").get(0).getProductName());
        assertTrue(CacheUtil.getProductList("9").isEmpty());
        // Stores only the second product under language 1; reading back gives Eight-Way, while
        // language 2 still gets both asset products, so the cache is kept per language.
        CacheUtil.INSTANCE.setProductList("1", english.subList(1, 2));
        assertEquals("Eight-Way Block Car", CacheUtil.getProductList("1").get(0).getProductName());
        AppConfig.CURRENT_LANGUAGE = 2;
        assertEquals(2, CacheUtil.getProductList("1").size());

        AppConfig.productListModel.setSid("1");
        AppConfig.productListModel.setPid("32");
        CommandModel program = new CommandModel();
        program.setCommandTitle("Go");
        CacheUtil.setProgramList(1, Collections.singletonList(program));
        assertEquals("Go", CacheUtil.getProgramList(1).get(0).getCommandTitle());
        assertTrue(CacheUtil.getProgramList(2).isEmpty());
        // Changing only the pid hides the program, so the program cache is keyed by product as
        // well as by command type.
        AppConfig.productListModel.setPid("33");
        assertTrue(CacheUtil.getProgramList(1).isEmpty());
    }
}
