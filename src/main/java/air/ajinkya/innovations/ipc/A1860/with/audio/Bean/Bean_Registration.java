/*
 * Holds one row of the registration table: a numeric id, a heading, and English title and
 * description strings, each with a plain getter and setter and no checks.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio.Bean;

import java.util.ArrayList;

public class Bean_Registration extends ArrayList<Bean_Registration> {


    /**
     * Stays 0 until setRgeID is called.
     */
    private int RgeID;
    /**
     * Stays null unless setHead is called, which among the queries shown only selectAllipcsearch
     * does.
     */
    private String Head;

    public int getRgeID() {
        return RgeID;
    }

    public void setRgeID(int RgeID) {
        this.RgeID = RgeID;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public String getEngTitle() {
        return EngTitle;
    }

    public void setEngTitle(String engTitle) {
        this.EngTitle = engTitle;
    }

    public String getEngDesc() {
        return EngDesc;
    }

    public void setEngDesc(String engDesc) {
        this.EngDesc = engDesc;
    }

    private String EngTitle;
    private String EngDesc;



}
