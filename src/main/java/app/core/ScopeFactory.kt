/*
 * Builds a settings DataStoreDelegate under the given name whose scope runs on a background
 * dispatcher with its own fresh job, so cancelling that job stops only this store's work.
 */
package app.core

import app.datastore.DataStoreDelegate
import app.datastore.NoMigrations
import serialization.DataSerializer
import transform.SuspendTransform
import jobs.ChannelFactory
import jobs.ScopeBuilder
import dispatch.BackgroundDispatcher

fun createScope(
    name: String,
    serializer: DataSerializer<AllSettingsData>? = null,
    migrations: SuspendTransform<DataMigration<AllSettingsData>> = NoMigrations.instance
): DataStoreDelegate<AllSettingsData> {
    val job = ChannelFactory.newJob()
    val scope = ScopeBuilder.create(BackgroundDispatcher.instance + job)
    return DataStoreDelegate(name, serializer, migrations, scope)
}
