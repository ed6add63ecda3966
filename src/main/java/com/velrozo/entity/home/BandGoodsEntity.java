/*
 * Carries a brand-goods page: cate_list names the brand categories, and list holds the brands of
 * the requested category, each a ListBean with its ItemBean goods. Only CateListBean is
 * Parcelable, so that the categories can travel between screens in Bundles, while brands and goods
 * are read where they were fetched.
 */
package com.velrozo.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.commonlib.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the brand goods: the brand categories and, for the category asked, its brands, each
 * with its goods.
 */
public class BandGoodsEntity extends BaseEntity {
    /**
     * Declared as ArrayList rather than List, the type Bundle.putParcelableArrayList accepts, so
     * the categories can be put into a Bundle as they are.
     */
    private ArrayList<CateListBean> cate_list;
    private List<ListBean> list;

    public ArrayList<CateListBean> getCate_list() {
        return cate_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A brand category; handed to the brand tabs and the brand list page in their Bundles.
     */
    public static class CateListBean implements Parcelable {
        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        /**
         * The only constructor of this class. It reads cate_id then cate_name, the same order
         * writeToParcel writes them, and swapping either side would mix up the two values.
         */
        protected CateListBean(Parcel in) {
            cate_id = in.readString();
            cate_name = in.readString();
        }

        /**
         * Android's Parcelable contract needs a public static field named CREATOR, which
         * unparceling uses to rebuild CateListBean objects and their arrays.
         */
        public static final Creator<CateListBean> CREATOR = new Creator<CateListBean>() {
            @Override
            public CateListBean createFromParcel(Parcel in) {
                return new CateListBean(in);
            }

            // Gives an array of the requested size whose slots start null and are filled by the
            // caller.
            @Override
            public CateListBean[] newArray(int size) {
                return new CateListBean[size];
            }
        };

        /**
         * 0 means the parcel carries no file descriptors, which holds because only two strings are
         * written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags are ignored, since writing two strings needs no special handling.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(cate_id);
            parcel.writeString(cate_name);
        }
    }

    /**
     * A brand and its goods.
     */
    public static class ListBean {
        /**
         * ListBean is not Parcelable, so brand rows cannot go into a Bundle the way categories do.
         */
        private String id;
        private String fq_brand_name;
        private String brand_logo;
        /**
         * brandcat is a plain string, separate from CateListBean's cate_id, and this class does
         * not link the two.
         */
        private String brandcat;
        private String introduce;
        private List<ItemBean> item;

        public String getId() {
            return id;
        }

        public String getFq_brand_name() {
            return fq_brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrandcat() {
            return brandcat;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * One goods item of the brand.
         */
        public static class ItemBean {
            private String itemid;
            private String itemtitle;
            private String itemshorttitle;
            private String itemdesc;
            private String itempic;
            /**
             * Prices, sales, coupon amount and times are all strings as received, so arithmetic on
             * them needs parsing and must cope with null or empty values.
             */
            private String itemprice;
            private String itemendprice;
            private String itemsale;
            private String couponmoney;
            private String couponurl;
            private String couponstarttime;
            private String couponendtime;
            private String activity_id;
            /**
             * shoptype stays a string code whose values are not defined here.
             */
            private String shoptype;
            private String shopname;
            private String shopid;
            private String fan_price;

            public String getItemid() {
                return itemid;
            }

            public String getItemtitle() {
                return itemtitle;
            }

            public String getItemshorttitle() {
                return itemshorttitle;
            }

            public String getItemdesc() {
                return itemdesc;
            }

            public String getItempic() {
                return itempic;
            }

            public String getItemprice() {
                return itemprice;
            }

            public String getItemendprice() {
                return itemendprice;
            }

            public String getItemsale() {
                return itemsale;
            }

            public String getCouponmoney() {
                return couponmoney;
            }

            public String getCouponurl() {
                return couponurl;
            }

            public String getCouponstarttime() {
                return couponstarttime;
            }

            public String getCouponendtime() {
                return couponendtime;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getShoptype() {
                return shoptype;
            }

            public String getShopname() {
                return shopname;
            }

            public String getShopid() {
                return shopid;
            }

            public String getFan_price() {
                return fan_price;
            }
        }
    }
}
