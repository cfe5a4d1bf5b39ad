/*
 * Holds a profile-update shape: person-level text fields, three Integer measurements, and a nested
 * company with a name, a logo, location text and codes, coordinates and document strings. Every
 * field is a reference type, so anything not set stays null, which lets an unset field be told
 * apart from zero or an empty string. There is no constructor logic or validation, and the nested
 * company is reached only through getCompany and setCompany.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 修改用户基本信息, 只发送设置过的字段
 */
public class Service_ModifyPersonal {

    private String id;
    /**
     * UserType is a string, not a number or an enum, so any text is accepted.
     */
    private String userType;
    private String nickname;
    private String avatar;
    private String sex;
    /**
     * BirthdayNew is free text, and no date format is checked.
     */
    private String birthdayNew;
    /**
     * These use Integer rather than int, so an unset stature, weight or education stays null
     * instead of 0.
     */
    private Integer stature;
    private Integer weight;
    private Integer education;
    /**
     * The id card, handheld identity and health card fields are plain strings, and this class does
     * not load or check what they refer to.
     */
    private String idCardFront;
    private String idCardBack;
    private String handheldIdentity;
    private String healthCard;
    /**
     * The field and its type share the name company. Inside this class, company in an expression
     * means the field, while company in a declaration means the nested type.
     */
    private company company;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdayNew() {
        return birthdayNew;
    }

    public void setBirthdayNew(String birthdayNew) {
        this.birthdayNew = birthdayNew;
    }

    public Integer getStature() {
        return stature;
    }

    public void setStature(Integer stature) {
        this.stature = stature;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getHandheldIdentity() {
        return handheldIdentity;
    }

    public void setHandheldIdentity(String handheldIdentity) {
        this.handheldIdentity = handheldIdentity;
    }

    public String getHealthCard() {
        return healthCard;
    }

    public void setHealthCard(String healthCard) {
        this.healthCard = healthCard;
    }

    public company getCompany() {
        return company;
    }

    public void setCompany(company company) {
        this.company = company;
    }

    /**
     * This is a lower-case static nested class. Its instances exist apart from any outer object
     * and must be created and set explicitly, because the outer field starts as null.
     */
    public static class company {

        private String name;
        private String logo;
        private String area;
        /**
         * AreaCode and addressCode are Integers while area and address are text, and nothing keeps
         * each code in agreement with its text.
         */
        private Integer areaCode;
        private Integer addressCode;
        private String address;
        /**
         * These use Double rather than double, so coordinates left unset stay null instead of 0.0,
         * which would be a real position.
         */
        private Double latitude;
        private Double longitude;
        private String businessLicense;
        private String laborDispatchCard;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Integer getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(Integer areaCode) {
            this.areaCode = areaCode;
        }

        public Integer getAddressCode() {
            return addressCode;
        }

        public void setAddressCode(Integer addressCode) {
            this.addressCode = addressCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getLaborDispatchCard() {
            return laborDispatchCard;
        }

        public void setLaborDispatchCard(String laborDispatchCard) {
            this.laborDispatchCard = laborDispatchCard;
        }
    }
}
