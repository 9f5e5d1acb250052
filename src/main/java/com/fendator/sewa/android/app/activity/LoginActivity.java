package com.fendator.sewa.android.app.activity;

import java.util.*;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import android.graphics.*;
import android.os.*;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fendator.sewa.android.app.activity.*;
import com.fendator.sewa.android.app.component.*;
import com.fendator.sewa.android.app.component.listeners.*;
import com.fendator.sewa.android.app.core.*;
import com.fendator.sewa.android.app.core.impl.*;
import com.fendator.sewa.android.app.databean.*;
import com.fendator.sewa.android.app.datastructure.*;
import com.fendator.sewa.android.app.db.*;
import com.fendator.sewa.android.app.db.dao.*;
import com.fendator.sewa.android.app.model.*;
import com.fendator.sewa.android.app.util.*;
import com.fendator.sewa.android.app.staticform.*;
import com.fendator.sewa.android.app.transformer.*;
import com.fendator.sewa.android.app.restclient.*;
import com.fendator.sewa.android.app.restclient.impl.*;
import com.fendator.sewa.android.app.morbidities.beans.*;
import com.fendator.sewa.android.app.morbidities.constants.*;
import com.fendator.sewa.android.app.comparator.*;
import com.fendator.sewa.android.app.thread.*;

public class LoginActivity extends Activity {
    protected Dao<LoginBean, Integer> loginDao;
    protected SewaFhsServiceImpl sewaFhsService;
    protected SewaServiceImpl sewaService;
    protected Dao<VersionBean, Integer> versionDao;
    public void checkOPT(String p0, String p1) {
        // TODO gap
    }
    public void checkUserIsProduction(int p0) {
        // TODO gap
    }
    public void doAfterLogin(boolean p0) {
        // TODO gap
    }
    public void doAfterSuccessfulLogin(boolean p0) {
        // TODO gap
    }
    public void doOTPChanges(String p0) {
        // TODO gap
    }
    public void generateToaster(String p0) {
        // TODO gap
    }
    public void onLoginComplete(String p0) {
        // TODO gap
    }
    public void setLoginScreen() {
        // TODO gap
    }
    public void showAlert(String p0, String p1, View.OnClickListener p2, int p3) {
        // TODO gap
    }
}
