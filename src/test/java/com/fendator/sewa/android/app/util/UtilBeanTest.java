/*
 * A single Robolectric test of UtilBean.getMyLabel. It stores a Gujarati value for the key
 * "Refresh" through an ORMLite DAO from DBConnection, then looks the key up with and without a
 * login language set on SewaTransformer.loginBean. Teardown clears that static field and releases
 * the helper that the test obtained.
 */
package com.fendator.sewa.android.app.util;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LabelBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilBeanTest {

    @After
    public void tearDown() {
        SewaTransformer.loginBean = null;
        // Pairs with the getHelper call in the test.
        OpenHelperManager.releaseHelper();
    }

    @Test
    public void labelsFollowTheUserLanguageAndFallBackToTheKey() throws Exception {
        Dao<LabelBean, Integer> labelDao = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class).getDao(LabelBean.class);
        labelDao.create(label("Refresh", "તાજું કરો", "GU"));

        // With no loginBean set, the key itself comes back even though a Gujarati label exists.
        assertEquals("Refresh", UtilBean.getMyLabel("Refresh"));
        SewaTransformer.loginBean = new LoginBean();
        SewaTransformer.loginBean.setLanguageCode("GU");
        assertEquals("તાજું કરો", UtilBean.getMyLabel("Refresh"));
        // A key with no stored label falls back to the key unchanged, even with the language set.
        assertEquals("Work Log", UtilBean.getMyLabel("Work Log"));
    }

    private static LabelBean label(String key, String value, String language) {
        LabelBean labelBean = new LabelBean();
        labelBean.setLabelKey(key);
        labelBean.setLabelValue(value);
        labelBean.setLanguage(language);
        return labelBean;
    }
}
