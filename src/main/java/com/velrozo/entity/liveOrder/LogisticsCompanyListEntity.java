/*
 * Holds the companies as read-only pairs of a company number and a company name. The list and both
 * fields stay null unless filled, and nothing here changes them.
 */
package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The logistics companies a return can be sent with.
 */
public class LogisticsCompanyListEntity extends BaseEntity {
    private List<CompanyInfo> list;

    public List<CompanyInfo> getList() {
        return list;
    }

    public static class CompanyInfo {
        private String companyNo;
        private String companyName;

        public String getCompanyNo() {
            return companyNo;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
