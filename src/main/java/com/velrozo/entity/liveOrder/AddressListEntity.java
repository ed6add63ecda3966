/*
 * Holds the address list as read-only beans; nothing here changes a loaded address.
 */
package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The user's delivery addresses; the address page hands the chosen one on in an EventBusBean.
 */
public class AddressListEntity extends BaseEntity {
    private List<AddressInfoBean> list;

    public List<AddressInfoBean> getList() {
        return list;
    }

    /**
     * The location is split into province, city, district and address, so a full one-line address
     * has to be built by the caller. Each part stays null unless filled.
     */
    public static class AddressInfoBean {
        private String id;
        private String receiver_name;
        private String receiver_phone;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getId() {
            return id;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }
}
