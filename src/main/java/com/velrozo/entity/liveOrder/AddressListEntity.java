package com.velrozo.entity.liveOrder;

/**
 * The user's delivery addresses; the address page hands the chosen one on in an EventBusBean.
 */
public class AddressListEntity {

    public static class AddressInfoBean {
        private String id;
        private String province;
        private String city;

        public String getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
