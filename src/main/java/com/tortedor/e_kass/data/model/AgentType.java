/*
 * Lists agent types. Each constant pairs a lowercase value string with nameResId, an Android
 * string resource id for its display label.
 */
package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

public enum AgentType {
    /**
     * The constants are declared in this order, so ordinal() and values() follow it, and
     * reordering changes both.
     */
    NONE("none", R.string.agent_none),
    BANK_PAYING_AGENT("bank_paying_agent", R.string.agent_bank_paying),
    BANK_PAYING_SUBAGENT("bank_paying_subagent", R.string.agent_bank_paying_subagent),
    PAYING_AGENT("paying_agent", R.string.agent_paying),
    PAYING_SUBAGENT("paying_subagent", R.string.agent_paying_subagent),
    ATTORNEY("attorney", R.string.agent_attorney),
    COMMISSION_AGENT("commission_agent", R.string.agent_commission),
    ANOTHER("another", R.string.agent_another);

    public final int nameResId;

    public final String value;

    AgentType(String value, int nameResId) {
        this.value = value;
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public final String getValue() {
        return this.value;
    }
}
