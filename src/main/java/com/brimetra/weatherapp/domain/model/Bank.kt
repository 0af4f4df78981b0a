package com.brimetra.weatherapp.domain.model

/**
 * Every field is non-null and immutable; equals and copy cover all fields, so isSelected changes
 * equality.
 */
data class Bank (
    val id: String,
    val isSelected: Boolean,
    val createDate: String,
    val modifyDate: String,
    val userType: String,
    val userId: String,
    val subjectType: String,
    val subjectName: String,
    val idType: String,
    val idCard: String,
    val bankNo: String,
    val bank: String,
    val bankBasicCode: String,
    val bankInit: String,
    val mobile: String,
    val defaultCard: String,
    val status: String,
    val ownBank: Boolean,
    val origThirdLogNo: String
)
