/*
 * Base for selectable label and hobby items. It holds a shared isCheck flag, and getType returns
 * TYPE_LABEL for BasicLabelInfo and TYPE_HOBBY for BasicHobbyInfo.
 */
package com.dorrivel.iacu.data.model.response.tribe;

public abstract class BasicInfo {

    public boolean isCheck;
    public static final int TYPE_LABEL = 0;
    public static final int TYPE_HOBBY = 1;

    public abstract int getType();
}
