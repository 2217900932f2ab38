// Example: plays the service bus's Java callout; args: an ErrorProcessing XML file, then optionally a Base64 text.
import java.io.File;

import org.apache.xmlbeans.XmlObject;

import com.jalsalix.util.Base64Decoder;
import com.jalsalix.util.DynamicPublishToJMS;

public class PublishExample {

	public static void main(String[] args) throws Exception {
		System.out.println(DynamicPublishToJMS.publish(XmlObject.Factory.parse(new File(args[0]))));
		if (args.length > 1)
			System.out.println(Base64Decoder.convertData(args[1]));
	}
}
