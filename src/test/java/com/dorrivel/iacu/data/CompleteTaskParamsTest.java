package com.dorrivel.iacu.data;

import static org.junit.Assert.assertEquals;

import com.dorrivel.iacu.data.model.params.accumulate.CompleteTaskParams;
import com.dorrivel.iacu.data.model.params.accumulate.TaskItemParams;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * The points system's request signature: the task list stays as JSON text, the other fields
 * become key=value pairs, and the sorted pairs are hashed.
 */
public class CompleteTaskParamsTest {

    @Test
    public void signatureKeepsTheTaskListAsJsonAndSortsThePairs() throws Exception {
        TaskItemParams item = new TaskItemParams();
        item.complete_customer_id = "5";
        item.identity = "1";

        CompleteTaskParams params = new CompleteTaskParams(Collections.singletonList(item), 6);

        String signed = "integral_system=6&param=[{\"complete_customer_id\":\"5\",\"identity\":\"1\"}]";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), params._sign);
    }
}
