/*
 * Holds one purchaser account record as plain mutable fields with matching getters and setters. No
 * setter validates, converts or derives anything, so each getter returns exactly what the last
 * setter or a deserializer stored, or the type default (null, 0 or false) if nothing was set.
 * Implementing Serializable lets a whole instance be written with Java serialization, which
 * succeeds only if every non-null field value is itself serializable.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean;

import java.io.Serializable;

public class PurchaserBean implements Serializable {
    /**
     * A primitive int, so an id that was never set reads as 0, never null.
     */
    private int id;
    private String areaId;
    private String phone;
    private String password;
    private String username;
    /**
     * The accessor pair for this field is isEnabled/setEnabled, so by JavaBeans naming the
     * property is "enabled" while the field is "isEnabled"; anything that maps by field name and
     * anything that maps by property name will use different keys.
     */
    private boolean isEnabled;
    /**
     * The locked flag, failure count and locked date are all kept as Strings exactly as received;
     * callers that compare, count or date-check them must parse them first.
     */
    private String isLocked;
    private String loginFailureCount;
    private String lockedDate;
    private String areaname;
    private String name;
    private String address;
    private String businessMemo;
    private String registerIp;
    private String realAreaId;
    private String realAreaName;

    /**
     * Fourteen untyped attribute slots, numbered 0 to 13. Each accepts any object and is never
     * inspected here, so a caller reading one must know and cast its type. For Java serialization
     * to succeed, whatever is stored in them must also be serializable.
     */
    private Object attributeValue0;
    private Object attributeValue1;
    private Object attributeValue2;
    private Object attributeValue3;
    private Object attributeValue4;
    private Object attributeValue5;
    private Object attributeValue6;
    private Object attributeValue7;
    private Object attributeValue8;
    private Object attributeValue9;
    private Object attributeValue10;
    private Object attributeValue11;
    private Object attributeValue12;
    private Object attributeValue13;

    /**
     * The realAreaId/realAreaName pair is stored separately from areaId/areaname. No setter
     * updates the other pair, so if the two are meant to agree, the caller has to set both.
     */
    public String getRealAreaId() {
        return realAreaId;
    }

    public void setRealAreaId(String realAreaId) {
        this.realAreaId = realAreaId;
    }

    public String getRealAreaName() {
        return realAreaName;
    }

    public void setRealAreaName(String realAreaName) {
        this.realAreaName = realAreaName;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getAreaId() {
        return areaId;
    }
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    /**
     * The boolean getter follows the is-prefix convention. Together with setEnabled it forms the
     * "enabled" property.
     */
    public boolean isEnabled() {
        return isEnabled;
    }
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
    public String getIsLocked() {
        return isLocked;
    }
    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }
    public String getLoginFailureCount() {
        return loginFailureCount;
    }
    public void setLoginFailureCount(String loginFailureCount) {
        this.loginFailureCount = loginFailureCount;
    }
    public String getLockedDate() {
        return lockedDate;
    }
    public void setLockedDate(String lockedDate) {
        this.lockedDate = lockedDate;
    }
    public String getAreaname() {
        return areaname;
    }
    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getBusinessMemo() {
        return businessMemo;
    }
    public void setBusinessMemo(String businessMemo) {
        this.businessMemo = businessMemo;
    }
    public String getRegisterIp() {
        return registerIp;
    }
    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }
    /**
     * Each attribute getter returns the stored Object uncast, and it is null until its setter
     * runs.
     */
    public Object getAttributeValue0() {
        return attributeValue0;
    }
    public void setAttributeValue0(Object attributeValue0) {
        this.attributeValue0 = attributeValue0;
    }
    public Object getAttributeValue1() {
        return attributeValue1;
    }
    public void setAttributeValue1(Object attributeValue1) {
        this.attributeValue1 = attributeValue1;
    }
    public Object getAttributeValue2() {
        return attributeValue2;
    }
    public void setAttributeValue2(Object attributeValue2) {
        this.attributeValue2 = attributeValue2;
    }
    public Object getAttributeValue3() {
        return attributeValue3;
    }
    public void setAttributeValue3(Object attributeValue3) {
        this.attributeValue3 = attributeValue3;
    }
    public Object getAttributeValue4() {
        return attributeValue4;
    }
    public void setAttributeValue4(Object attributeValue4) {
        this.attributeValue4 = attributeValue4;
    }
    public Object getAttributeValue5() {
        return attributeValue5;
    }
    public void setAttributeValue5(Object attributeValue5) {
        this.attributeValue5 = attributeValue5;
    }
    public Object getAttributeValue6() {
        return attributeValue6;
    }
    public void setAttributeValue6(Object attributeValue6) {
        this.attributeValue6 = attributeValue6;
    }
    public Object getAttributeValue7() {
        return attributeValue7;
    }
    public void setAttributeValue7(Object attributeValue7) {
        this.attributeValue7 = attributeValue7;
    }
    public Object getAttributeValue8() {
        return attributeValue8;
    }
    public void setAttributeValue8(Object attributeValue8) {
        this.attributeValue8 = attributeValue8;
    }
    public Object getAttributeValue9() {
        return attributeValue9;
    }
    public void setAttributeValue9(Object attributeValue9) {
        this.attributeValue9 = attributeValue9;
    }
    public Object getAttributeValue10() {
        return attributeValue10;
    }
    public void setAttributeValue10(Object attributeValue10) {
        this.attributeValue10 = attributeValue10;
    }
    public Object getAttributeValue11() {
        return attributeValue11;
    }
    public void setAttributeValue11(Object attributeValue11) {
        this.attributeValue11 = attributeValue11;
    }
    public Object getAttributeValue12() {
        return attributeValue12;
    }
    public void setAttributeValue12(Object attributeValue12) {
        this.attributeValue12 = attributeValue12;
    }
    public Object getAttributeValue13() {
        return attributeValue13;
    }
    public void setAttributeValue13(Object attributeValue13) {
        this.attributeValue13 = attributeValue13;
    }
}
