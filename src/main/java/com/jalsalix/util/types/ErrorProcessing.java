/*
 * Holds one error-processing record as plain String fields plus a Properties object of
 * user-defined name/value pairs, with a getter and setter for each field. Every field starts null
 * and changes only through its setter or by direct access from the same package, because the
 * fields are package-private. DynamicPublishToJMS fills the record from XML, then reads Source,
 * SourceType, MessagePayload and the properties to publish a message.
 */
package com.jalsalix.util.types;

import java.util.Properties;

public class ErrorProcessing {
	/**
	 * DynamicPublishToJMS never sets Platform, so it stays null on that path.
	 */
	String Platform = null;
	
	public String getPlatform() {
		return Platform;
	}


	public void setPlatform(String platform) {
		Platform = platform;
	}


	public String getLink_ID() {
		return Link_ID;
	}


	public void setLink_ID(String link_ID) {
		Link_ID = link_ID;
	}


	public String getSource() {
		return Source;
	}


	public void setSource(String source) {
		Source = source;
	}


	public String getSourceType() {
		return SourceType;
	}


	public void setSourceType(String sourceType) {
		SourceType = sourceType;
	}


	public String getServiceName() {
		return ServiceName;
	}


	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}


	public String getServiceId() {
		return ServiceId;
	}


	public void setServiceId(String serviceId) {
		ServiceId = serviceId;
	}


	public String getDataArea() {
		return DataArea;
	}


	public void setDataArea(String dataArea) {
		DataArea = dataArea;
	}


	public String getJMSDestination() {
		return JMSDestination;
	}


	public void setJMSDestination(String jMSDestination) {
		JMSDestination = jMSDestination;
	}


	public String getJMSDeliveryMode() {
		return JMSDeliveryMode;
	}


	public void setJMSDeliveryMode(String jMSDeliveryMode) {
		JMSDeliveryMode = jMSDeliveryMode;
	}


	public String getJMSMessageID() {
		return JMSMessageID;
	}


	public void setJMSMessageID(String jMSMessageID) {
		JMSMessageID = jMSMessageID;
	}


	public String getJMSTimestamp() {
		return JMSTimestamp;
	}


	public void setJMSTimestamp(String jMSTimestamp) {
		JMSTimestamp = jMSTimestamp;
	}


	public String getJMSCorrelationID() {
		return JMSCorrelationID;
	}


	public void setJMSCorrelationID(String jMSCorrelationID) {
		JMSCorrelationID = jMSCorrelationID;
	}


	public String getJMSReplyTo() {
		return JMSReplyTo;
	}


	public void setJMSReplyTo(String jMSReplyTo) {
		JMSReplyTo = jMSReplyTo;
	}


	public String getJMSRedelivered() {
		return JMSRedelivered;
	}


	public void setJMSRedelivered(String jMSRedelivered) {
		JMSRedelivered = jMSRedelivered;
	}


	public String getJMSType() {
		return JMSType;
	}


	public void setJMSType(String jMSType) {
		JMSType = jMSType;
	}


	public String getJMSMessagePriority() {
		return JMSMessagePriority;
	}


	public void setJMSMessagePriority(String jMSMessagePriority) {
		JMSMessagePriority = jMSMessagePriority;
	}


	public String getJMSMessageExpiration() {
		return JMSMessageExpiration;
	}


	public void setJMSMessageExpiration(String jMSMessageExpiration) {
		JMSMessageExpiration = jMSMessageExpiration;
	}


	public String getJMSMessageType() {
		return JMSMessageType;
	}


	public void setJMSMessageType(String jMSMessageType) {
		JMSMessageType = jMSMessageType;
	}


	public String getMessagePayload() {
		return MessagePayload;
	}


	public void setMessagePayload(String messagePayload) {
		MessagePayload = messagePayload;
	}


	/**
	 * Returns the stored Properties object itself, not a copy, so changes a caller makes show up
	 * here. It is null until set.
	 */
	public Properties getUserDefinedProperties() {
		return UserDefinedProperties;
	}


	public void setUserDefinedProperties(Properties userDefinedProperties) {
		UserDefinedProperties = userDefinedProperties;
	}


	/**
	 * DynamicPublishToJMS leaves Link_ID, ServiceName, ServiceId, DataArea, JMSDestination,
	 * JMSTimestamp, JMSRedelivered and JMSType null; it fills the other fields from the XML.
	 */
	String Link_ID = null;
	String Source = null;
	String SourceType = null;
	String ServiceName = null;
	String ServiceId = null;
	String DataArea = null;
	String JMSDestination = null;
	String JMSDeliveryMode = null;
	String JMSMessageID = null;
	String JMSTimestamp = null;
	String JMSCorrelationID = null;
	String JMSReplyTo = null;
	String JMSRedelivered = null;
	String JMSType = null;
	/**
	 * Priority and expiration are kept as the raw element text; nothing here parses them as
	 * numbers.
	 */
	String JMSMessagePriority = null;
	String JMSMessageExpiration = null;
	/**
	 * JMSMessageType and JMSType are separate fields, and only JMSMessageType is read from the
	 * XML.
	 */
	String JMSMessageType = null;
	/**
	 * When filled by DynamicPublishToJMS, this holds the serialized XML of the payload's first
	 * child element.
	 */
	String MessagePayload = null;
	/**
	 * Stays null unless at least one UserDefinedProperty element was read without error, so
	 * readers must allow for null.
	 */
	Properties UserDefinedProperties = null;
	
}
