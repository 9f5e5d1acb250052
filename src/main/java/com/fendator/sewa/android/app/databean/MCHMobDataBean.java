package com.fendator.sewa.android.app.databean;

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

public class MCHMobDataBean {
    private Float amountEarned;
    private String[] beneficiaryList;
    private String mchConstant;
    private long mchId;
    private Integer totalCount;
    public Float getAmountEarned() {
        return amountEarned;
    }
    public void setAmountEarned(Float amountEarned) {
        this.amountEarned = amountEarned;
    }
    public String[] getBeneficiaryList() {
        return beneficiaryList;
    }
    public void setBeneficiaryList(String[] beneficiaryList) {
        this.beneficiaryList = beneficiaryList;
    }
    public String getMchConstant() {
        return mchConstant;
    }
    public void setMchConstant(String mchConstant) {
        this.mchConstant = mchConstant;
    }
    public long getMchId() {
        return mchId;
    }
    public void setMchId(long mchId) {
        this.mchId = mchId;
    }
    public Integer getTotalCount() {
        return totalCount;
    }
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
