package com.dorrivel.iacu.data.model.params.accumulate;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.util.Md5Util;
import com.dorrivel.lib.util.JsonUtil;

import java.util.List;

public class CompleteTaskParams extends BaseIntegralParams {

    @SerializedName("param")
    public List<TaskItemParams> params;

    @SerializedName("integral_system")
    public int integral_system;

    /**
     * Fields are set before computeSign so the signature covers them; changing params afterwards
     * leaves _sign stale until computeSign runs again.
     */
    public CompleteTaskParams(List<TaskItemParams> params, int integral_system) {
        this.params = params;
        this.integral_system = integral_system;
        computeSign();
    }

    @Override
    public void computeSign() {
        String dEncrypt = JsonUtil.toJson(this);
        // The span runs from the first '[' to the first ']', which is the serialized task list.
        int start = dEncrypt.indexOf("[");
        int end = dEncrypt.indexOf("]");
        // the JSON list is kept intact while the rest is turned into key=value&... form
        String paramJsonList = dEncrypt.substring(start, end + 1);
        dEncrypt = dEncrypt.replace(paramJsonList, "tempParam");
        dEncrypt = dEncrypt.replaceAll("\\{", "");
        dEncrypt = dEncrypt.replaceAll("\\}", "");
        dEncrypt = dEncrypt.replaceAll("\\\"", "");
        dEncrypt = dEncrypt.replaceAll(":", "=");
        dEncrypt = dEncrypt.replaceAll(",", "&");
        // Literal replace puts the list back unchanged, e.g. integral_system=1&param=[...] with
        // the list text intact.
        dEncrypt = dEncrypt.replace("tempParam", paramJsonList);
        _sign = Md5Util.sortAndSign(dEncrypt);

    }
}
