/*
 * Shows a BankKtBean in a RecyclerView, one item_charge row per entry. Each row holds a Bank's
 * bank and bankNo, set through the synthetic view properties bankName and bankNO.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.admin.alaxiaoyoubtwob.R
import com.brimetra.weatherapp.domain.model.Bank
import com.brimetra.weatherapp.domain.model.BankKtBean
import kotlinx.android.synthetic.main.item_charge.view.*

class ChargeAdapter(private val bankList: BankKtBean) : RecyclerView.Adapter<ChargeAdapter.ViewHolder>() {
    /**
     * 创建的 View 为一个 Item 的 View
     * */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_charge, parent, false))

    /**
     * 绑定 对应的 ViewHolder
     * */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions run from 0 to size - 1, so get must accept every index in that range.
        val data = bankList.get(position)
        // Binding is left to the ViewHolder, so the adapter only maps a position to its Bank.
        holder.bindBank(data)
    }


    override fun getItemCount(): Int {
        // The count is read from bankList on every call, so it follows the list's current size.
        return bankList.size
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * with(itemView) lets the synthetic bankName and bankNO properties resolve against this
         * row's own views.
         */
        fun bindBank(data: Bank) = with(itemView) {
            bankName.text = data.bank
            bankNO.text = data.bankNo
        }

    }
}
