/*
 * Holds one product record that Gson parses from a JSON object, using the key named by each
 * @SerializedName, and exposes every field through a plain getter and setter with no checks or
 * conversion. Nested gallery entries are parsed into a list of ProductsGellaryModelClass. Fields
 * typed Object accept whatever JSON type arrives. Integer fields require whole numbers, and String
 * fields keep their text exactly as received. A key missing from the JSON leaves its field null,
 * so callers must null-check before unboxing or dereferencing.
 */
package com.ixdelin.unionint.free_ecommerce.Model.ProductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsDetailsSowModelClass {

    /**
     * Boxed Integer, so an absent id stays null instead of defaulting to 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("author_id")
    @Expose
    private Integer authorId;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    /**
     * Typed Object, so Gson stores a JSON number here as a Double, a string as a String, an object
     * as a map and null as null; callers must check the runtime type before casting.
     */
    @SerializedName("child_category_id")
    @Expose
    private Object childCategoryId;
    @SerializedName("brand_id")
    @Expose
    private Integer brandId;
    /**
     * The price fields are whole Integers: a JSON value with a fraction, such as 12.5, makes Gson
     * fail the whole parse rather than round it.
     */
    @SerializedName("purchase_price")
    @Expose
    private Integer purchasePrice;
    @SerializedName("previous_price")
    @Expose
    private Integer previousPrice;
    @SerializedName("current_price")
    @Expose
    private Integer currentPrice;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("view")
    @Expose
    private Integer view;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("total_order")
    @Expose
    private Integer totalOrder;
    /**
     * Object rather than Integer, so a numeric stock of 5 arrives as the Double 5.0 and needs
     * converting before integer arithmetic.
     */
    @SerializedName("stock")
    @Expose
    private Object stock;
    @SerializedName("last_ordered_at")
    @Expose
    private Object lastOrderedAt;
    @SerializedName("sale_type")
    @Expose
    private String saleType;
    @SerializedName("whole_sale_quantity")
    @Expose
    private Object wholeSaleQuantity;
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("meta_title")
    @Expose
    private Object metaTitle;
    @SerializedName("meta_keyword")
    @Expose
    private Object metaKeyword;
    @SerializedName("meta_description")
    @Expose
    private Object metaDescription;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("specification")
    @Expose
    private String specification;
    @SerializedName("return_policy")
    @Expose
    private String returnPolicy;
    @SerializedName("flash_deal")
    @Expose
    private Integer flashDeal;
    /**
     * Kept as the raw JSON string, with no date parsing here, so any format check or comparison
     * belongs to the caller; the same holds for createdAt and updatedAt.
     */
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * Separate from currentPrice and previousPrice and typed Object, so it may hold a number, a
     * string or null independently of them.
     */
    @SerializedName("price")
    @Expose
    private Object price;
    /**
     * This field and the ones that follow through checkAttributes are Integers, not Booleans, so a
     * JSON true or false under these keys makes Gson throw instead of mapping it.
     */
    @SerializedName("featured")
    @Expose
    private Integer featured;
    @SerializedName("best_sale")
    @Expose
    private Integer bestSale;
    @SerializedName("hot")
    @Expose
    private Integer hot;
    @SerializedName("top_sale")
    @Expose
    private Integer topSale;
    @SerializedName("big_save")
    @Expose
    private Integer bigSave;
    @SerializedName("new_arrival")
    @Expose
    private Integer newArrival;
    @SerializedName("trending")
    @Expose
    private Integer trending;
    @SerializedName("check_attributes")
    @Expose
    private Integer checkAttributes;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Initialised to null, so an absent galleries key leaves null rather than an empty list; when
     * the key is present, Gson fills this field with a newly built list.
     */
    @SerializedName("galleries")
    @Expose
    private List<ProductsGellaryModelClass> galleries = null;
    @SerializedName("up")
    @Expose
    private Integer up;

    /**
     * Returns the boxed value; assigning it to an int when the JSON had no id throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public Object getChildCategoryId() {
        return childCategoryId;
    }

    public void setChildCategoryId(Object childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Integer purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getPreviousPrice() {
        return previousPrice;
    }

    public void setPreviousPrice(Integer previousPrice) {
        this.previousPrice = previousPrice;
    }

    public Integer getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Integer currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Integer getView() {
        return view;
    }

    public void setView(Integer view) {
        this.view = view;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(Integer totalOrder) {
        this.totalOrder = totalOrder;
    }

    public Object getStock() {
        return stock;
    }

    public void setStock(Object stock) {
        this.stock = stock;
    }

    public Object getLastOrderedAt() {
        return lastOrderedAt;
    }

    public void setLastOrderedAt(Object lastOrderedAt) {
        this.lastOrderedAt = lastOrderedAt;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public Object getWholeSaleQuantity() {
        return wholeSaleQuantity;
    }

    public void setWholeSaleQuantity(Object wholeSaleQuantity) {
        this.wholeSaleQuantity = wholeSaleQuantity;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(Object metaTitle) {
        this.metaTitle = metaTitle;
    }

    public Object getMetaKeyword() {
        return metaKeyword;
    }

    public void setMetaKeyword(Object metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public Object getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(Object metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getReturnPolicy() {
        return returnPolicy;
    }

    public void setReturnPolicy(String returnPolicy) {
        this.returnPolicy = returnPolicy;
    }

    public Integer getFlashDeal() {
        return flashDeal;
    }

    public void setFlashDeal(Integer flashDeal) {
        this.flashDeal = flashDeal;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Integer getFeatured() {
        return featured;
    }

    public void setFeatured(Integer featured) {
        this.featured = featured;
    }

    public Integer getBestSale() {
        return bestSale;
    }

    public void setBestSale(Integer bestSale) {
        this.bestSale = bestSale;
    }

    public Integer getHot() {
        return hot;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public Integer getTopSale() {
        return topSale;
    }

    public void setTopSale(Integer topSale) {
        this.topSale = topSale;
    }

    public Integer getBigSave() {
        return bigSave;
    }

    public void setBigSave(Integer bigSave) {
        this.bigSave = bigSave;
    }

    public Integer getNewArrival() {
        return newArrival;
    }

    public void setNewArrival(Integer newArrival) {
        this.newArrival = newArrival;
    }

    public Integer getTrending() {
        return trending;
    }

    public void setTrending(Integer trending) {
        this.trending = trending;
    }

    public Integer getCheckAttributes() {
        return checkAttributes;
    }

    public void setCheckAttributes(Integer checkAttributes) {
        this.checkAttributes = checkAttributes;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the stored list reference itself, so any change made through it alters this object's
     * contents; the result may be null.
     */
    public List<ProductsGellaryModelClass> getGalleries() {
        return galleries;
    }

    /**
     * Stores the given reference as it is, and null is accepted.
     */
    public void setGalleries(List<ProductsGellaryModelClass> galleries) {
        this.galleries = galleries;
    }

    public Integer getUp() {
        return up;
    }

    public void setUp(Integer up) {
        this.up = up;
    }

}
