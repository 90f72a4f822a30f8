/*
 * Maps a value to the first AgentType with it, else NONE.
 */
package com.tortedor.e_kass.data.model

fun createAgentType(value: String?): AgentType = AgentType.values().firstOrNull { it.value == value } ?: AgentType.NONE
