package com.practice.studymaterial.model

/** _data of transaction/get-user-transactions: one page of the user's transactions. */
data class TransactionsData(
    val transactions: TransactionsPage
)

/**
 * The page wrapper; data holds this page's transactions in the order sent.
 */
data class TransactionsPage(
    val data: List<TransactionsDataX>
)
