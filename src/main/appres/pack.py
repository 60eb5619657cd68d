#!/usr/bin/env python3
"""Packs the folders beside this script into ../res/raw/appres, the format ResourceUtils reads:
an int32 LE entry count, then per entry a 72-byte header (folder and file name, 32 bytes each,
zero-padded UTF-8; length and absolute offset, int32 LE), then the data. Entries go folder by
folder, files in name order, so that entry 0 of each folder is its "none" item."""
import os, struct
here = os.path.dirname(os.path.abspath(__file__))
entries = []
for folder in sorted(os.listdir(here)):
    if os.path.isdir(os.path.join(here, folder)):
        for name in sorted(os.listdir(os.path.join(here, folder))):
            entries.append((folder, name, open(os.path.join(here, folder, name), 'rb').read()))
offset = 4 + 72 * len(entries)
head, body = [struct.pack('<i', len(entries))], []
for folder, name, data in entries:
    head.append(folder.encode().ljust(32, b'\0') + name.encode().ljust(32, b'\0') + struct.pack('<ii', len(data), offset))
    body.append(data)
    offset += len(data)
out = os.path.join(here, '..', 'res', 'raw', 'appres')
os.makedirs(os.path.dirname(out), exist_ok=True)
open(out, 'wb').write(b''.join(head + body))
