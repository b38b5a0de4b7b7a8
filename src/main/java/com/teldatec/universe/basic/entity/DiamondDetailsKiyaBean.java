/*
 * Holds a list of diamond-balance entries and turns each entry into display values. For each
 * FlowsDTO, getTitle maps categoryId to a title through a string-array resource, getDiamond adds a
 * sign based on direction, getColor picks the increase or decrease color, and getFinishedTime
 * formats the timestamp. All resources are read through the app context from BasicCommonKiya, so
 * these getters need that context to be set.
 */
package com.teldatec.universe.basic.entity;

import android.text.TextUtils;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiamondDetailsKiyaBean {

    private List<FlowsDTO> flows;

    public void setFlows(List<FlowsDTO> flows) {
        this.flows = flows;
    }

    public List<FlowsDTO> getFlows() {
        return flows;
    }

    public static class FlowsDTO {

        private int direction;
        private String categoryId;
        private long finishedTime;
        private int diamond;
        private String title;
        private int pageId;

        // Entries in the resource array have the form "categoryId#title"
        public Map<String, String> getCateMap() {
            // Rebuilt from resources on every call, and getTitle calls it each time a title is
            // read.
            Map<String, String> cateMap = new HashMap<>();
            String[] cateArray = BasicCommonKiya.getAppContext().getResources().getStringArray(R.array.s_kiya_diamond_flow_category);
            for (String cate : cateArray) {
                String[] cateInfo = cate.split("#");
                // If two entries share a categoryId, the later one replaces the earlier one in the
                // map.
                cateMap.put(cateInfo[0], cateInfo[1]);
            }
            return cateMap;
        }

        public int getColor(){
            int cl = BasicCommonKiya.getAppContext().getResources().getColor(R.color.color_details_decrease_kiya);
            // Only a positive diamond with direction 0 gets the increase color; zero, negative
            // values and any other direction keep the decrease color.
            if (diamond > 0 && direction == 0) {
                cl = BasicCommonKiya.getAppContext().getResources().getColor(R.color.color_details_increase_kiya);
            }
            return cl;
        }

        public String getTitle() {
            Map<String, String> cateMap = getCateMap();
            // Overwrites the title field with the looked-up value, so a title given through
            // setTitle is replaced on the next read.
            title = cateMap.get(categoryId);
            if (TextUtils.isEmpty(title)) {
                // Unknown or empty categories fall back to the entry whose key is 99999; if that
                // entry is missing too, null is returned.
                title = cateMap.get("99999");
            }
            return title;
        }

        public String getFinishedTime() {
            return TimeKiyaUtils.buildTimeTextKiya(finishedTime);
        }

        public String getDiamond() {
            String strDia = diamond + "";
            // Example: diamond 5 with direction 0 gives "+5" and with direction 1 gives "-5";
            // diamond 0 gives "0", and a negative value such as -3 gives "-3" unchanged.
            if (diamond > 0) {
                if (direction == 0) {
                    strDia = "+" + diamond;
                } else {
                    strDia = "-" + diamond;
                }
            }
            return strDia;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setFinishedTime(long finishedTime) {
            this.finishedTime = finishedTime;
        }

        public int getDirection() {
            return direction;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public int getPageId() {
            return pageId;
        }
    }
}
