/* Stand-in for the native face engine library libMakeupPhotoEditor.so: empty, so that
   System.loadLibrary("MakeupPhotoEditor") succeeds; com.yubitu.android.YouFace.NativeFunc stands in for its calls. */
void MakeupPhotoEditor_stub(void) {}
