/*
 * Carries one response made of a current time slot label, a status value, the goods for that slot
 * and the list of available slots. DDQEntity is the top-level holder. RoundsListBean describes a
 * single slot with the same ddqTime and status pair and can be written to and read from an Android
 * Parcel. GoodsListBean is a plain product record with price, coupon, shop, video and presale
 * fields. Only the rounds type implements Parcelable, so slots can travel through Parcels or
 * Bundles while goods cannot as they stand. All fields keep Java defaults until setters assign
 * them.
 */
package com.velrozo.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.commonlib.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class DDQEntity extends BaseEntity{

    /**
     * Same name and type as the pair in RoundsListBean, but the two are separate copies, so
     * setting one never updates the other.
     */
    private String ddqTime;
    private int status;
    /**
     * Declared as List while roundsList is an ArrayList, and either may be null until set.
     */
    private List<GoodsListBean> goodsList;

    /**
     * A concrete ArrayList of a Parcelable type, which is the form Bundle.putParcelableArrayList
     * accepts.
     */
    private ArrayList<RoundsListBean> roundsList;

    public String getDdqTime() {
        return ddqTime;
    }

    public void setDdqTime(String ddqTime) {
        this.ddqTime = ddqTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so callers share and can change it.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public ArrayList<RoundsListBean> getRoundsList() {
        return roundsList;
    }

    public void setRoundsList(ArrayList<RoundsListBean> roundsList) {
        this.roundsList = roundsList;
    }

    /**
     * Parcelable so slot entries can be passed between Android components. The marshalled form
     * holds only ddqTime and status.
     */
    public static class RoundsListBean implements Parcelable {

        private String ddqTime;
        private int status;

        public String getDdqTime() {
            return ddqTime;
        }

        public void setDdqTime(String ddqTime) {
            this.ddqTime = ddqTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them, the String first and
         * then the int. A Parcel carries no field names, so reordering either side alone yields
         * wrong or shifted values.
         */
        protected RoundsListBean(Parcel in) {
            // A null ddqTime written by writeString comes back as null here.
            ddqTime = in.readString();
            status = in.readInt();
        }

        /**
         * Android finds this through the public static final CREATOR field when rebuilding
         * instances from a Parcel. Renaming it or making it non-static breaks unmarshalling.
         */
        public static final Creator<RoundsListBean> CREATOR = new Creator<RoundsListBean>() {
            @Override
            public RoundsListBean createFromParcel(Parcel in) {
                return new RoundsListBean(in);
            }

            @Override
            public RoundsListBean[] newArray(int size) {
                // Allocates an array of the requested size with all entries null. The entries are
                // filled elsewhere.
                return new RoundsListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(ddqTime);
            parcel.writeInt(status);
        }

        /**
         * Lets slots be built in code and filled with setters, separate from the protected Parcel
         * path.
         */
        public RoundsListBean() {
        }
    }

    /**
     * Product record for one slot's goods and, unlike RoundsListBean, not Parcelable. It has only
     * the implicit constructor, so strings start null and numbers 0.
     */
    public static class GoodsListBean {
        /**
         * The coupon receive and total counts are Strings. Any ratio or remaining count must be
         * computed by the caller after parsing both.
         */
        private String coupon_receive;
        private String coupon_total;

        private String fan_price;
        private String tui_score;
        private String shengji_price;

        private String coupon_start_time;
        private String sales_num;

        private String coupon_end_time;
        private String introduce;

        private String origin_price;
        private String sub_title;

        private String coupon_price;
        private String tkrates;

        private String final_price;
        private String image;

        private String title;

        /**
         * Here the coupon link and id are named quan_link and quan_id, whereas
         * AdListEntity.ListBean uses coupon_link and coupon_id. Code that moves data between the
         * two records must map the names by hand.
         */
        private String quan_link;
        private String quan_id;
        private String shop_title;
        private String shop_id;

        /**
         * A flag held as an int. video_link is a separate field and is neither cleared nor checked
         * when this value changes.
         */
        private int is_video;
        private String video_link;


        /**
         * The presale_* fields sit beside is_presale, and no setter checks that they agree with it
         * or with each other.
         */
        private String presale_image;
        private String presale_text_color;
        private String presale_discount_fee;
        private String presale_tail_end_time;
        private String presale_tail_start_time;
        private String presale_end_time;
        private String presale_start_time;
        private String presale_deposit;
        private int is_presale;

        private int type;
        private int is_tmall;

        /**
         * The only float field. It reads as 0.0 when never set, and its getter returns the raw
         * value with no rounding.
         */
        private float discounts;

        private String search_id;
        private String origin_id;

        public String getCoupon_receive() {
            return coupon_receive;
        }

        public String getCoupon_total() {
            return coupon_total;
        }

        public void setCoupon_receive(String coupon_receive) {
            this.coupon_receive = coupon_receive;
        }

        public void setCoupon_total(String coupon_total) {
            this.coupon_total = coupon_total;
        }

        public float getDiscounts() {
            return discounts;
        }

        public void setDiscounts(float discounts) {
            this.discounts = discounts;
        }

        public String getSearch_id() {
            return search_id;
        }

        public void setSearch_id(String search_id) {
            this.search_id = search_id;
        }

        public String getOrigin_id() {
            return origin_id;
        }

        public void setOrigin_id(String origin_id) {
            this.origin_id = origin_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_tmall() {
            return is_tmall;
        }

        public void setIs_tmall(int is_tmall) {
            this.is_tmall = is_tmall;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getTkrates() {
            return tkrates;
        }

        public void setTkrates(String tkrates) {
            this.tkrates = tkrates;
        }

        public String getQuan_link() {
            return quan_link;
        }

        public void setQuan_link(String quan_link) {
            this.quan_link = quan_link;
        }

        public String getQuan_id() {
            return quan_id;
        }

        public void setQuan_id(String quan_id) {
            this.quan_id = quan_id;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public String getSales_num() {
            return sales_num;
        }

        public void setSales_num(String sales_num) {
            this.sales_num = sales_num;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public String getVideo_link() {
            return video_link;
        }

        public void setVideo_link(String video_link) {
            this.video_link = video_link;
        }

        public int getIs_presale() {
            return is_presale;
        }

        public void setIs_presale(int is_presale) {
            this.is_presale = is_presale;
        }

        public String getPresale_image() {
            return presale_image;
        }

        public void setPresale_image(String presale_image) {
            this.presale_image = presale_image;
        }

        public String getPresale_text_color() {
            return presale_text_color;
        }

        public void setPresale_text_color(String presale_text_color) {
            this.presale_text_color = presale_text_color;
        }

        public String getPresale_discount_fee() {
            return presale_discount_fee;
        }

        public void setPresale_discount_fee(String presale_discount_fee) {
            this.presale_discount_fee = presale_discount_fee;
        }

        public String getPresale_tail_end_time() {
            return presale_tail_end_time;
        }

        public void setPresale_tail_end_time(String presale_tail_end_time) {
            this.presale_tail_end_time = presale_tail_end_time;
        }

        public String getPresale_tail_start_time() {
            return presale_tail_start_time;
        }

        public void setPresale_tail_start_time(String presale_tail_start_time) {
            this.presale_tail_start_time = presale_tail_start_time;
        }

        public String getPresale_end_time() {
            return presale_end_time;
        }

        public void setPresale_end_time(String presale_end_time) {
            this.presale_end_time = presale_end_time;
        }

        public String getPresale_start_time() {
            return presale_start_time;
        }

        public void setPresale_start_time(String presale_start_time) {
            this.presale_start_time = presale_start_time;
        }

        public String getPresale_deposit() {
            return presale_deposit;
        }

        public void setPresale_deposit(String presale_deposit) {
            this.presale_deposit = presale_deposit;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }


        /**
         * Declared after its accessors, which Java permits. It is still an ordinary instance field
         * that defaults to null.
         */
        private String from;



        public String getFan_price() {
            return fan_price;
        }

        public void setFan_price(String fan_price) {
            this.fan_price = fan_price;
        }

        public String getTui_score() {
            return tui_score;
        }

        public void setTui_score(String tui_score) {
            this.tui_score = tui_score;
        }

        public String getShengji_price() {
            return shengji_price;
        }

        public void setShengji_price(String shengji_price) {
            this.shengji_price = shengji_price;
        }
    }
}
