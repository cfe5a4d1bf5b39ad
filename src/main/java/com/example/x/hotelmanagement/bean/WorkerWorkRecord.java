package com.example.x.hotelmanagement.bean;

/**
 * Only success is kept. The data block with paginator and datum in the sample above has no field
 * here.
 */
public class WorkerWorkRecord {

    /**
     * success : true
     * code : null
     * message : null
     * data : {"paginator":{"page":1,"pageSize":10,"totalCount":0},"datum":[]}
     * extra : null
     */

    private boolean success;
}
