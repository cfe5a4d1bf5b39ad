/*
 * Carries the request for changing a party's service areas and service types, which
 * RetrofitHelper.getModifyServicePlaceAndType passes whole to the Api. The outer object holds the
 * party id, its idType code and two lists. Each AreaCode entry describes one area by id, areaId,
 * areaLevel and areaName.
 */
package com.example.x.hotelmanagement.bean.service_bean;

import java.util.List;

/**
 * 修改服务区域和服务类型, idType: 0 工人, 1 酒店, 2 人力公司
 */
public class Service_ModifyServicePlace_Type {

    private String id;
    /**
     * Integer rather than int, so an unset code stays null instead of reading as 0, which is
     * itself one of the listed codes.
     */
    private Integer idType;
    private List<AreaCode> areaCode;
    private List<String> serviceType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public List<AreaCode> getAreaCode() {
        return areaCode;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * in this request.
     */
    public void setAreaCode(List<AreaCode> areaCode) {
        this.areaCode = areaCode;
    }

    public List<String> getServiceType() {
        return serviceType;
    }

    public void setServiceType(List<String> serviceType) {
        this.serviceType = serviceType;
    }

    public static class AreaCode {

        private String id;
        private String areaId;
        private Integer areaLevel;
        private String areaName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public Integer getAreaLevel() {
            return areaLevel;
        }

        public void setAreaLevel(Integer areaLevel) {
            this.areaLevel = areaLevel;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
