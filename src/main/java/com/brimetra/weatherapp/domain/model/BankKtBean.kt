/*
 * Wraps a list of Bank cards, exposing its size and indexed lookup.
 */
package com.brimetra.weatherapp.domain.model

data class BankKtBean(val bankCardList: List<Bank>) {
    val size
        get() = bankCardList.size

    /**
     * Throws IndexOutOfBoundsException when position is outside 0 until size.
     */
    fun get(position: Int): Bank = bankCardList.get(position)
}
