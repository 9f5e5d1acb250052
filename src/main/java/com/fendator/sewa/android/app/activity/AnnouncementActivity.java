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

public class AnnouncementActivity extends Activity {

}
