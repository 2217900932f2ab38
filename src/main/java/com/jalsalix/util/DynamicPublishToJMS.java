/*
 * Republishes a message described by an ErrorProcessing XML document to the JMS queue or topic
 * named in its Source element. convertXMLtoObject copies the XML fields into an ErrorProcessing
 * object. publish then splits Source into a provider URL, a connection factory JNDI name and a
 * destination JNDI name, looks both up, and sends the payload as a text message. The connection
 * and context are closed in the finally block on every path.
 */
package com.jalsalix.util;

import com.jalsalix.util.types.ErrorProcessing;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class DynamicPublishToJMS {
	/**
	 * Each field is read with a fresh cursor whose path matches the element in any namespace, and
	 * that cursor is disposed before the next one is made. Only the first match of each path is
	 * used.
	 */
	private static ErrorProcessing convertXMLtoObject(XmlObject errorXML){
		
		ErrorProcessing errorData = new ErrorProcessing();
		
		XmlCursor cursor = errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:Source");
		cursor.toNextSelection();
		errorData.setSource(cursor.getTextValue());
		cursor.dispose();

		cursor =  errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:SourceType");
		cursor.toNextSelection();	
		errorData.setSourceType(cursor.getTextValue());
		cursor.dispose();

		cursor =  errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:JMSMessageID");
		cursor.toNextSelection();	
		errorData.setJMSMessageID(cursor.getTextValue());
		cursor.dispose();
		
		cursor =  errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:JMSCorrelationID");
		cursor.toNextSelection();	
		errorData.setJMSCorrelationID(cursor.getTextValue());
		cursor.dispose();

		cursor =  errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:JMSMessagePriority");
		cursor.toNextSelection();	
		errorData.setJMSMessagePriority(cursor.getTextValue());
		cursor.dispose();

		cursor =  errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:JMSMessageExpiration");
		cursor.toNextSelection();	
		errorData.setJMSMessageExpiration(cursor.getTextValue());
		cursor.dispose();

		cursor =  errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:JMSMessageType");
		cursor.toNextSelection();	
		errorData.setJMSMessageType(cursor.getTextValue());
		cursor.dispose();

		cursor =  errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:JMSReplyTo");
		cursor.toNextSelection();	
		errorData.setJMSReplyTo(cursor.getTextValue());
		cursor.dispose();

		cursor =  errorXML.newCursor();
		cursor.selectPath("./*:ErrorProcessing/*:JMSDeliveryMode");
		cursor.toNextSelection();	
		errorData.setJMSDeliveryMode(cursor.getTextValue());
		cursor.dispose();

		cursor =  errorXML.newCursor();
		// Takes the first child element inside MessagePayload and keeps its serialized XML through
		// xmlText rather than its text content, so the published body is markup.
		cursor.selectPath("./*:ErrorProcessing/*:MessagePayload/*");
		cursor.toNextSelection();		
		errorData.setMessagePayload(cursor.xmlText());
		cursor.dispose();
		
		//User Defined Properties
		try{
			// Any exception while reading the properties is swallowed. The Properties object is
			// stored only after the loop, so a failure, or no UserDefinedProperty element at all,
			// leaves UserDefinedProperties null.
			cursor =  errorXML.newCursor();
			cursor.selectPath("./*:ErrorProcessing/*:UserDefinedProperties/*:UserDefinedProperty");
			if(cursor.getSelectionCount() > 0){
				Properties prop = new Properties();
				while(cursor.toNextSelection()){
					XmlObject udcObj = cursor.getObject();
					XmlCursor udcNameCursor = udcObj.newCursor();
					XmlCursor udcValueCursor = udcObj.newCursor();
				 
					udcNameCursor.selectPath("./*:Name");
					udcValueCursor.selectPath("./*:Value");
					udcNameCursor.toNextSelection();
					udcValueCursor.toNextSelection();
					String propName = udcNameCursor.getTextValue();
					String propValue = udcValueCursor.getTextValue();
					udcNameCursor.dispose();
					udcValueCursor.dispose();
					
					// A repeated Name overwrites the earlier value, so only the last one is kept.
					prop.put(propName, propValue);
				}
				errorData.setUserDefinedProperties(prop);
			}
		
			cursor.dispose();
		}
		catch(Exception e) {}
		return errorData;

	}	
	
	
	public static String publish(XmlObject errorXML) throws Exception{
		

		String connfactoryJNDI = null,destinationJNDI = null,source = null;
		ErrorProcessing errorObj = convertXMLtoObject(errorXML);
		// A null Source, or one shorter than three characters after trimming, makes this line or
		// the substring below throw.
		source = errorObj.getSource().trim();

		// Replace the three-character scheme prefix with the t3 protocol
		source="t3"+source.substring(3);

		int beginIndex = source.indexOf("/",source.lastIndexOf(":"));
		int endIndex = source.lastIndexOf("/");
		connfactoryJNDI=source.substring(beginIndex+1, endIndex);
		destinationJNDI=source.substring(endIndex+1);

		Context ctx=null;
		Connection conn=null;
		try{
		
		Properties props=new Properties();
		// The whole rewritten URL, path included, is passed as the JNDI provider URL.
		props.setProperty(Context.PROVIDER_URL, source);
		ctx=new InitialContext(props);
		ConnectionFactory cf  =(ConnectionFactory)ctx.lookup(connfactoryJNDI);
		conn = cf.createConnection();
		Session session = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
		Destination destination = null;
		
		// After trimming, the type must be exactly JMSQueue or JMSTopic, with the same case. Any
		// other value returns a failure string instead of throwing. A lookup result of the wrong
		// type fails the cast and is handled by the catch below.
		if(errorObj.getSourceType().trim().equals("JMSQueue"))
		{
		  destination =(Queue)ctx.lookup(destinationJNDI);
		}
		else if(errorObj.getSourceType().trim().equals("JMSTopic"))
		{
			destination =(Topic)ctx.lookup(destinationJNDI);
		}
		else
		{
			conn.close();
			return "failure:Invalid destination type";
		}
		
		MessageProducer producer = session.createProducer(destination);
		
		TextMessage message = session.createTextMessage();
		message.setText(errorObj.getMessagePayload());
		
		try  
		{
			// A null UserDefinedProperties makes size() throw NullPointerException. That is
			// caught, and the message is sent without properties.
			if(errorObj.getUserDefinedProperties().size()>0){
				Set UDP = errorObj.getUserDefinedProperties().keySet();
				Iterator itr = UDP.iterator();
				String pname="";
				String pvalue="";
				while(itr.hasNext()){
					pname = (String)itr.next();
					pvalue = errorObj.getUserDefinedProperties().getProperty(pname);
					message.setStringProperty(pname, pvalue);
				}
				
			}
		  }
		catch(NullPointerException e){} // no UserDefinedProperties
		
		producer.send(message);
		conn.close();
		}
		
		catch(Exception jmserr)
		{
			// The error is printed and then rethrown unchanged, while finally still closes the
			// connection and the context.
			System.out.println("Exception occurred : " + jmserr.toString());
			jmserr.printStackTrace();
			throw jmserr;

		}
		finally
		{
			if(conn!=null) conn.close();
			if(ctx!=null) ctx.close();
		}

		// The parts are joined with no separators; JMSQueue, jms/cf and orders give URI :
		// JMSQueueConnfactoryjms/cfDestinationorders.
		return "URI : "+errorObj.getSourceType()+"Connfactory"+connfactoryJNDI+"Destination"+destinationJNDI;
		
		
	}
		

			
}
