package com.fendator.sewa.android.app.comparator;

import com.fendator.sewa.android.app.databean.NotificationMobDataBean;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Sort keys for the task lists. getComparator chains several keys: the first key that tells two
 * tasks apart decides their order. A null value sorts after any other value.
 */
public enum ScheduleVisitComparator implements Comparator<NotificationMobDataBean> {

    /**
     * By task code, so tasks of one kind stay together, and the tasks of one header in one run;
     * the other alerts come last, in one run.
     */
    NOTIFICATION_TYPE {
        @Override
        public int compare(NotificationMobDataBean o1, NotificationMobDataBean o2) {
            if (o1.getTask() == null || o2.getTask() == null) {
                return compareNulls(o1.getTask(), o2.getTask());
            }
            int alerts = Boolean.compare(OTHER_ALERTS.contains(o1.getTask()), OTHER_ALERTS.contains(o2.getTask()));
            if (alerts != 0) {
                return alerts;
            }
            int group = groupOf(o1.getTask()).compareTo(groupOf(o2.getTask()));
            return group != 0 ? group : o1.getTask().compareTo(o2.getTask());
        }
    },
    /**
     * Mothers come before children.
     */
    BENEFICIARY_TYPE {
        @Override
        public int compare(NotificationMobDataBean o1, NotificationMobDataBean o2) {
            if (o1.getIsChild() == null || o2.getIsChild() == null) {
                return compareNulls(o1.getIsChild(), o2.getIsChild());
            }
            return o1.getIsChild().compareTo(o2.getIsChild());
        }
    },
    /**
     * Earliest due date first.
     */
    NOTIFICATION_DATE {
        @Override
        public int compare(NotificationMobDataBean o1, NotificationMobDataBean o2) {
            if (o1.getExpectedDueDate() == null || o2.getExpectedDueDate() == null) {
                return compareNulls(o1.getExpectedDueDate(), o2.getExpectedDueDate());
            }
            return o1.getExpectedDueDate().compareTo(o2.getExpectedDueDate());
        }
    },
    BENEFICIARY_NAME {
        @Override
        public int compare(NotificationMobDataBean o1, NotificationMobDataBean o2) {
            if (o1.getBeneficiaryName() == null || o2.getBeneficiaryName() == null) {
                return compareNulls(o1.getBeneficiaryName(), o2.getBeneficiaryName());
            }
            return o1.getBeneficiaryName().compareToIgnoreCase(o2.getBeneficiaryName());
        }
    };

    /**
     * The task codes that the schedule lists under its one "Other Alerts:" header.
     */
    private static final List<String> OTHER_ALERTS = Arrays.asList("CM", "LFU", "TBA", "UIPA", "UMI");

    /**
     * The task codes that the schedules list under one header: Child care home visit, and the
     * FHW's Monthly Alerts, Vital Events and High Risk Cases.
     */
    private static final List<List<String>> HEADER_GROUPS = Arrays.asList(Arrays.asList("CHV", "LWCHV"),
            Arrays.asList("FCID", "FCDSBF", "FCCF", "FMAR"), Arrays.asList("FPRVE", "FDRVE", "FPOVVE", "FCRVE"),
            Arrays.asList("FRM", "FRC", "FYC", "FYM"));

    /**
     * The code that the task sorts by: the first of its header's group, or its own.
     */
    private static String groupOf(String task) {
        for (List<String> group : HEADER_GROUPS) {
            if (group.contains(task)) {
                return group.get(0);
            }
        }
        return task;
    }

    public static <T> Comparator<T> getComparator(final Comparator<T>... options) {
        return new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                for (Comparator<T> option : options) {
                    int result = option.compare(o1, o2);
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            }
        };
    }

    /**
     * For values of which at least one is null: the null one goes last.
     */
    static int compareNulls(Object first, Object second) {
        if (first == second) {
            return 0;
        }
        return first == null ? 1 : -1;
    }
}
