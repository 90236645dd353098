JDK := $(shell readlink -f "$$(command -v javac)" | sed 's:/bin/javac$$::')

stubs/libsyno_dev_ops.so: stubs/syno_dev_ops.c
	gcc -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux -o $@ $<

test: stubs/libsyno_dev_ops.so
	LD_LIBRARY_PATH=stubs QRCODE_DEV=target/scans mvn -B test

.PHONY: test
