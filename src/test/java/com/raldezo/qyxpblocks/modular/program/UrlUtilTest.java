package com.raldezo.qyxpblocks.modular.program;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** UrlUtil: the editor page per product, with the locale query the editor formats in. */
public class UrlUtilTest {

    @Test
    public void pagePerPidAndLocaleQuery() throws Exception {
        // getUrl gives a format pattern whose single %s takes the locale query; an empty query
        // leaves the bare page. Pids 32 and 33 share one page.
        assertEquals("file:///android_asset/BC01.html?locales=en", String.format(UrlUtil.getUrl("32"), "?locales=en"));
        assertEquals("file:///android_asset/BC01.html", String.format(UrlUtil.getUrl("33"), ""));
        assertEquals("", UrlUtil.getUrl("99"));
        // Relative to the working directory, so the test must run from the module folder.
        try (java.io.InputStream page = new java.io.FileInputStream("src/main/assets/BC01.html")) {
            assertEquals('<', page.read());
        }
    }
}
