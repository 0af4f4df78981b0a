package com.brimetra.weatherapp.domain.model

import java.io.Serializable

/**
 * A bound bank card (the app's Mine.entiBean.Bank): every field is non-null; equals and copy cover all
 * fields, so isSelected changes equality. BankListActivity marks the chosen card and returns it as an extra.
 */
data class Bank (
    val id: String,
    var isSelected: Boolean,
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
) : Serializable
