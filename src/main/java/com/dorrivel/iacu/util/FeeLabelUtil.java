/*
 * Maps small integer codes to Chinese fee labels for freight, tax or both, and returns an empty
 * string when a code has no label.
 */
package com.dorrivel.iacu.util;

public class FeeLabelUtil {

    /**
     * Only code 1 yields the freight label; 0 and any unknown code give an empty string, the same
     * pattern getTaxLabel follows for tax.
     */
    public static String getFreightLabel(int cachedType){
        String freightLabel = "";
        switch (cachedType){
            case 0:
                freightLabel = "";
                break;
            case 1:
                freightLabel = "运费";
                break;
        }
        return freightLabel;
    }

    public static String getTaxLabel(int cachedType){
        String taxLabel = "";
        switch (cachedType){
            case 0:
                taxLabel = "";
                break;
            case 1:
                taxLabel = "税";
                break;
        }
        return taxLabel;
    }

    /**
     * Code 1 is freight, 2 is tax and 3 is "including freight and tax"; 0 or any value outside 0
     * to 3 gives "".
     */
    public static String getFeeLabel(int only){
        String label="";
        switch (only){
            case 0:
                label="";
                break;
            case 1:
                label="运费";
                break;
            case 2:
                label="税";
                break;
            case 3:
                label="含运费和税";
                break;
        }
        return label;
    }

}
