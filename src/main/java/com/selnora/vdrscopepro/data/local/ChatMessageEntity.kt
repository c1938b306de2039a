package com.selnora.vdrscopepro.data.local

/**
 * One chat message, one row in chat_messages. Messages from the dispatcher keep their remote id as
 * both id and remoteMessageId.
 */
data class ChatMessageEntity(
    val id: String,
    val projectId: String?,
    val senderRemoteId: String,
    val senderDisplayName: String,
    val senderRole: String,
    val recipientRemoteId: String?,
    val message: String,
    val sentAt: Long,
    val synced: Boolean,
    val remoteMessageId: String?
)
