/*
 * Exercises DynamicPublishToJMS.publish against an ActiveMQ broker that is started once for the
 * whole class on a free port. Each test builds an ErrorProcessing document through the publish
 * helper, whose Source URI points at that port. It then checks the outcome through the shared
 * session: the message body, its string properties, the returned text, or the exception and the
 * broker's client count. Every test that receives a message opens its consumer before publishing,
 * so the message is not missed.
 */
package com.jalsalix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.xmlbeans.XmlObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInServer;

public class DynamicPublishToJMSTest {

	static final String PAYLOAD = "<Order><Id>42</Id></Order>";
	static final String PROPERTIES = "<UserDefinedProperties>"
			+ "<UserDefinedProperty><Name>ServiceName</Name><Value>OrderService</Value></UserDefinedProperty>"
			+ "<UserDefinedProperty><Name>RetryCount</Name><Value>3</Value></UserDefinedProperty>"
			+ "</UserDefinedProperties>";

	static BrokerService broker;
	static int port;
	static Connection conn;
	static Session session;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the operating system pick a free port, so the real port is read back on the
		// next line.
		broker = StandInServer.start("tcp://localhost:0");
		port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
		conn = new ActiveMQConnectionFactory("tcp://localhost:" + port).createConnection();
		conn.start();
		session = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		conn.close();
		broker.stop();
	}

	/**
	 * Wraps a fixed payload and the given properties XML; an empty properties string yields a
	 * document with no UserDefinedProperties element.
	 */
	static String publish(String destination, String sourceType, String properties) throws Exception {
		return DynamicPublishToJMS.publish(XmlObject.Factory.parse("<ErrorProcessing>"
				+ "<Source>jms://localhost:" + port + "/ErrorConnectionFactory/" + destination + "</Source>"
				+ "<SourceType>" + sourceType + "</SourceType>"
				+ "<MessagePayload>" + PAYLOAD + "</MessagePayload>"
				+ properties + "</ErrorProcessing>"));
	}

	@Test
	public void queueReceivesPayloadWithProperties() throws Exception {
		MessageConsumer consumer = session.createConsumer(session.createQueue("ErrorQueue"));
		// The expected return text joins the source type, the factory name and the destination
		// name with fixed labels.
		assertEquals("URI : JMSQueueConnfactoryErrorConnectionFactoryDestinationErrorQueue",
				publish("ErrorQueue", "JMSQueue", PROPERTIES));
		// receive returns null after five seconds without a message, which makes the later getText
		// call throw and the test fail.
		TextMessage message = (TextMessage) consumer.receive(5000);
		consumer.close();
		assertEquals(PAYLOAD, message.getText());
		assertEquals("OrderService", message.getStringProperty("ServiceName"));
		assertEquals("3", message.getStringProperty("RetryCount"));
	}

	@Test
	public void topicSubscriberReceivesPayload() throws Exception {
		// A non-durable topic subscriber only gets messages published after it exists, so it is
		// created before publishing.
		MessageConsumer subscriber = session.createConsumer(session.createTopic("ErrorTopic"));
		publish("ErrorTopic", "JMSTopic", PROPERTIES);
		TextMessage message = (TextMessage) subscriber.receive(5000);
		subscriber.close();
		assertEquals(PAYLOAD, message.getText());
		assertEquals("OrderService", message.getStringProperty("ServiceName"));
	}

	@Test
	public void documentWithoutPropertiesStillSends() throws Exception {
		MessageConsumer consumer = session.createConsumer(session.createQueue("ErrorQueue"));
		publish("ErrorQueue", "JMSQueue", "");
		TextMessage message = (TextMessage) consumer.receive(5000);
		consumer.close();
		assertEquals(PAYLOAD, message.getText());
	}

	@Test
	public void otherSourceTypeSendsNothing() throws Exception {
		MessageConsumer consumer = session.createConsumer(session.createQueue("ErrorQueue"));
		assertEquals("failure:Invalid destination type", publish("ErrorQueue", "File", PROPERTIES));
		// A short wait is enough here because only absence is checked; a null result means nothing
		// was sent.
		assertNull(consumer.receive(500));
		consumer.close();
	}

	@Test
	public void unknownDestinationThrowsAndClosesConnection() throws Exception {
		try {
			publish("NoSuchQueue", "JMSQueue", PROPERTIES);
			fail();
		} catch (javax.naming.NameNotFoundException expected) {
		}
		// A single client means publish closed its own connection even though it threw.
		assertEquals("only the test's own connection stays open", 1, broker.getBroker().getClients().length);
	}
}
