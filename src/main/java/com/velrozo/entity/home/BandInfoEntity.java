/*
 * Carries one page of brands and lets a single brand move between screens inside an Intent, as
 * PageManager.startBrandInfoActivity does. Each ListBean writes its six strings to a Parcel in
 * writeToParcel and reads them back in the same order through the protected Parcel constructor.
 * Android calls that constructor through CREATOR when it rebuilds the brand on the other side.
 */
package com.velrozo.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * One page of the brands of a category.
 */
public class BandInfoEntity extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A brand; handed to the brand info page in its Intent.
     */
    public static class ListBean implements Parcelable {
        private String id;
        private String fq_brand_name;
        private String brand_logo;
        private String inside_logo;
        private String brandcat;
        private String introduce;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this keeps
         * brands buildable in code; such a brand starts with every field null.
         */
        public ListBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFq_brand_name() {
            return fq_brand_name;
        }

        public void setFq_brand_name(String fq_brand_name) {
            this.fq_brand_name = fq_brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public String getInside_logo() {
            return inside_logo;
        }

        public void setBrandcat(String brandcat) {
            this.brandcat = brandcat;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * Must read in exactly the order writeToParcel writes. Changing one side alone shifts
         * every later value into the wrong field; e.g. dropping the id read here would put the id
         * into fq_brand_name.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            fq_brand_name = in.readString();
            brand_logo = in.readString();
            inside_logo = in.readString();
            brandcat = in.readString();
            introduce = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR when unparcelling, so it must
         * keep that name.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // A null field is written and read back as null, so a brand with a missing logo comes
            // through the trip unchanged.
            parcel.writeString(id);
            parcel.writeString(fq_brand_name);
            parcel.writeString(brand_logo);
            parcel.writeString(inside_logo);
            parcel.writeString(brandcat);
            parcel.writeString(introduce);
        }
    }
}
