/*
 * Pairs a list of MigrationBean with a list of MigrationConfirmationBean. Both are handed in
 * together through the only constructor and are reachable later through getters and setters.
 */
package com.fendator.sewa.android.app.databean;

import com.fendator.sewa.android.app.model.MigrationBean;
import com.fendator.sewa.android.app.model.MigrationConfirmationBean;

import java.util.List;

public class SyncMigrationDetailsDataBean {

    private List<MigrationBean> migrationBeans;
    private List<MigrationConfirmationBean> migrationConfirmationBeans;

    /**
     * No no-argument constructor exists, so both lists must be given at creation. Each is stored
     * as passed, without copying, and a null argument leaves its getter returning null.
     */
    public SyncMigrationDetailsDataBean(List<MigrationBean> migrationBeans,List<MigrationConfirmationBean> migrationConfirmationBeans) {
        this.migrationBeans=migrationBeans;
        this.migrationConfirmationBeans=migrationConfirmationBeans;
    }

    public List<MigrationBean> getMigrationBeans() {
        return migrationBeans;
    }

    public void setMigrationBeans(List<MigrationBean> migrationBeans) {
        this.migrationBeans = migrationBeans;
    }

    public List<MigrationConfirmationBean> getMigrationConfirmationBeans() {
        return migrationConfirmationBeans;
    }

    public void setMigrationConfirmationBeans(List<MigrationConfirmationBean> migrationConfirmationBeans) {
        this.migrationConfirmationBeans = migrationConfirmationBeans;
    }
}
