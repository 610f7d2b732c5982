// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.kotlinextensions

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLOperator

/** `a and b`: both conditions, as one group. */
infix fun SQLOperator.and(sqlOperator: SQLOperator): OperatorGroup =
    OperatorGroup.clause(this, sqlOperator)

/** Saves the model through its class's ModelAdapter on its table's database. */
fun <T : Any> T.save(): Boolean = FlowManager.getModelAdapter(javaClass).save(this)
