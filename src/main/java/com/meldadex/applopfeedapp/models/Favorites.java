/*
 * Holds one favorites record as Gson maps it to and from JSON. Each field is bound to a fixed
 * snake_case key by @SerializedName, so a Java field can be renamed without changing the wire
 * format. Gson builds an instance through the no-argument constructor and fills the fields
 * directly by reflection. The 25-argument constructor and the getter/setter pairs serve code that
 * builds or reads records by hand. Every field is a boxed type, so a key missing from the JSON
 * leaves that field null rather than false or zero.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favorites {

@SerializedName("is_verified")
@Expose
private Boolean isVerified;
@SerializedName("is_event")
@Expose
private Boolean isEvent;
@SerializedName("package_name")
@Expose
private String packageName;
@SerializedName("city")
@Expose
private String city;
@SerializedName("visit")
@Expose
private String visit;
@SerializedName("state")
@Expose
private String state;
@SerializedName("tag")
@Expose
private String tag;
@SerializedName("language")
@Expose
private String language;
/**
 * Coordinates are kept as the text the JSON supplies. A caller that needs numbers must parse them
 * and deal with null or malformed values itself.
 */
@SerializedName("longitude")
@Expose
private String longitude;
/**
 * is_moderator is typed String here. Gson's String adapter turns a JSON boolean into the text
 * "true" or "false", so callers compare strings instead of testing a flag.
 */
@SerializedName("is_moderator")
@Expose
private String isModerator;
@SerializedName("login_type")
@Expose
private String loginType;
/**
 * A missing or null coins key leaves null here, and unboxing that into an int throws
 * NullPointerException.
 */
@SerializedName("coins")
@Expose
private Integer coins;
@SerializedName("is_bot")
@Expose
private Boolean isBot;
@SerializedName("name")
@Expose
private String name;
@SerializedName("email")
@Expose
private String email;
@SerializedName("county_code")
@Expose
private String countyCode;
@SerializedName("mobile")
@Expose
private String mobile;
@SerializedName("meldadex_id")
@Expose
private String meldadexId;
@SerializedName("address")
@Expose
private String address;
@SerializedName("about_lop")
@Expose
private String aboutLop;
@SerializedName("latitude")
@Expose
private String latitude;
@SerializedName("is_featured")
@Expose
private Boolean isFeatured;
@SerializedName("lop_name")
@Expose
private String lopName;
@SerializedName("slug")
@Expose
private String slug;
@SerializedName("country")
@Expose
private String country;

/**
 * Gson calls this constructor and then writes the fields by reflection, without going through the
 * setters.
 */
public Favorites() {
}

/**
 * The parameter order differs from the field declaration order: email and mobile come first, and
 * name follows isBot. Positional calls must follow this list, since several neighbouring
 * parameters share a type and a swap would compile silently. Each argument is stored as given,
 * with no null check.
 */
public Favorites(String email, String mobile, Boolean isVerified, Boolean isEvent, String packageName, String city, String visit, String state, String tag, String language, String longitude, String isModerator, String loginType, Integer coins, Boolean isBot, String name, String countyCode, String meldadexId, String address, String aboutLop, String latitude, Boolean isFeatured, String lopName, String slug, String country) {
this.email = email;
this.mobile = mobile;
this.isVerified = isVerified;
this.isEvent = isEvent;
this.packageName = packageName;
this.city = city;
this.visit = visit;
this.state = state;
this.tag = tag;
this.language = language;
this.longitude = longitude;
this.isModerator = isModerator;
this.loginType = loginType;
this.coins = coins;
this.isBot = isBot;
this.name = name;
this.countyCode = countyCode;
this.meldadexId = meldadexId;
this.address = address;
this.aboutLop = aboutLop;
this.latitude = latitude;
this.isFeatured = isFeatured;
this.lopName = lopName;
this.slug = slug;
this.country = country;
}

/**
 * Gson's default field binding does not use these accessors, so renaming a getter or setter leaves
 * the JSON keys unchanged.
 */
public Boolean getIsVerified() {
return isVerified;
}

public void setIsVerified(Boolean isVerified) {
this.isVerified = isVerified;
}

public Boolean getIsEvent() {
return isEvent;
}

public void setIsEvent(Boolean isEvent) {
this.isEvent = isEvent;
}

public String getPackageName() {
return packageName;
}

public void setPackageName(String packageName) {
this.packageName = packageName;
}

public String getCity() {
return city;
}

public void setCity(String city) {
this.city = city;
}

public String getVisit() {
return visit;
}

public void setVisit(String visit) {
this.visit = visit;
}

public String getState() {
return state;
}

public void setState(String state) {
this.state = state;
}

public String getTag() {
return tag;
}

public void setTag(String tag) {
this.tag = tag;
}

public String getLanguage() {
return language;
}

public void setLanguage(String language) {
this.language = language;
}

public String getLongitude() {
return longitude;
}

public void setLongitude(String longitude) {
this.longitude = longitude;
}

public String getIsModerator() {
return isModerator;
}

public void setIsModerator(String isModerator) {
this.isModerator = isModerator;
}

public String getLoginType() {
return loginType;
}

public void setLoginType(String loginType) {
this.loginType = loginType;
}

public Integer getCoins() {
return coins;
}

public void setCoins(Integer coins) {
this.coins = coins;
}

public Boolean getIsBot() {
return isBot;
}

public void setIsBot(Boolean isBot) {
this.isBot = isBot;
}

public String getName() {
return name;
}

public void setName(String name) {
this.name = name;
}

public String getEmail() {
return email;
}

public void setEmail(String email) {
this.email = email;
}

public String getCountyCode() {
return countyCode;
}

public void setCountyCode(String countyCode) {
this.countyCode = countyCode;
}

public String getMobile() {
return mobile;
}

public void setMobile(String mobile) {
this.mobile = mobile;
}

public String getMeldadexId() {
return meldadexId;
}

public void setMeldadexId(String meldadexId) {
this.meldadexId = meldadexId;
}

public String getAddress() {
return address;
}

public void setAddress(String address) {
this.address = address;
}

public String getAboutLop() {
return aboutLop;
}

public void setAboutLop(String aboutLop) {
this.aboutLop = aboutLop;
}

public String getLatitude() {
return latitude;
}

public void setLatitude(String latitude) {
this.latitude = latitude;
}

public Boolean getIsFeatured() {
return isFeatured;
}

public void setIsFeatured(Boolean isFeatured) {
this.isFeatured = isFeatured;
}

public String getLopName() {
return lopName;
}

public void setLopName(String lopName) {
this.lopName = lopName;
}

public String getSlug() {
return slug;
}

public void setSlug(String slug) {
this.slug = slug;
}

public String getCountry() {
return country;
}

public void setCountry(String country) {
this.country = country;
}
}
